// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.item;

import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

/** An item kind: stack size, durability, rarity, food, and the hooks (vanilla + Forge IForgeItem) the mod overrides. */
public class Item implements ItemLike {
    private final int maxStackSize, maxDamage;
    private final Rarity rarity;
    private final FoodProperties food;

    public Item(Properties p) {
        // Vanilla Item.use starts eating an edible item when the player can eat it; here any item
        // that is not a curio passes, so food is never started by use.
        maxStackSize = p.maxDamage > 0 ? 1 : p.stackSize;
        maxDamage = p.maxDamage;
        rarity = p.rarity;
        food = p.food;
    }

    public Item m_5456_() { return this; }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        if (this instanceof top.theillusivec4.curios.api.type.capability.ICurioItem) return top.theillusivec4.curios.api.CuriosApi.equipFromUse(player, hand);
        return InteractionResultHolder.pass(player.m_21120_(hand));
    }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    /** Eating: the food feeds a player, and one item is used up (not in creative). */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // Unlike vanilla, only hunger and saturation are given here: the food's status effects,
        // eating sound and stats are not applied.
        if (food == null) return stack;
        if (entity instanceof Player p) {
            FoodData.of(p).eat(food);
            if (p.m_150110_().f_35937_) return stack;
        }
        stack.shrink(1);
        return stack;
    }

    // Forge hooks
    public void onArmorTick(ItemStack stack, Level level, Player player) {}
    public void initializeClient(Consumer<net.minecraftforge.client.extensions.common.IClientItemExtensions> consumer) {}
    public int getMaxDamage(ItemStack stack) { return maxDamage; }
    public boolean isDamageable(ItemStack stack) { return maxDamage > 0; }
    /** Returns the durability damage to apply. */
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) { return amount; }
    /**
     * Forge's default returns null so vanilla logic picks the slot; this stub answers MAINHAND for
     * every item.
     */
    public EquipmentSlot getEquipmentSlot(ItemStack stack) { return EquipmentSlot.MAINHAND; }
    public boolean canEquip(ItemStack stack, EquipmentSlot slot, Entity entity) { return getEquipmentSlot(stack) == slot; }
    /**
     * Forge's default makes gold armor pieces calm piglins; this stub always answers false.
     */
    public boolean makesPiglinsNeutral(ItemStack stack, LivingEntity wearer) { return false; }
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment e) { return e.f_44672_.m_7454_(stack.getItem()); }

    public int getMaxStackSize() { return maxStackSize; }
    public int getMaxDamage() { return maxDamage; }
    public boolean isFireResistant() { return false; }

    public String getDescriptionId() { return net.minecraft.Util.m_137492_("item", BuiltInRegistries.ITEM.getKey(this)); }

    /** Vanilla prints an item as its registry path. */
    @Override public String toString() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return id == null ? "unregistered_item" : id.getPath();
    }

    /** The block the player looks at within reach 5. */
    protected static BlockHitResult getPlayerPOVHitResult(Level level, Player player, ClipContext.Fluid fluid) {
        double yaw = Math.toRadians(-player.m_146908_()) - Math.PI, pitch = Math.toRadians(-player.m_146909_()), h = -Math.cos(pitch) * 5;
        Vec3 from = new Vec3(player.m_20185_(), player.m_20188_(), player.m_20189_());
        Vec3 to = from.m_82520_(Math.sin(yaw) * h, Math.sin(pitch) * 5, Math.cos(yaw) * h);
        return level.m_45547_(new ClipContext(from, to, ClipContext.Block.OUTLINE, fluid, player));
    }

    public static class Properties {
        int stackSize = 64, maxDamage;
        Rarity rarity = Rarity.COMMON;
        FoodProperties food;

        public Properties m_41487_(int size) { stackSize = size; return this; }
        public Properties m_41503_(int durability) { maxDamage = durability; return this; }
        public Properties m_41497_(Rarity r) { rarity = r; return this; }
        public Properties food(FoodProperties f) { food = f; return this; }
    }
}
