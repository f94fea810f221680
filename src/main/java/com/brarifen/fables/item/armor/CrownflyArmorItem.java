/*
 * Crownfly head armor that GeckoLib animates and CrownflyArmorRenderer draws. While it is worn
 * with Wind Drifting, the server limits how fast the player falls and clears their fall distance.
 * Shift-using it on a block turns the stack into a flying Crownfly entity. When a hit would use up
 * its durability, it is replaced on the player with a broken Crownfly item that keeps its tag and
 * has the "Broken" flag set. canEquip, isDamageable and damageItem all read that boolean from the
 * stack tag.
 */
package com.brarifen.fables.item.armor;

import com.brarifen.fables.api.util.FablesUtil;
import com.brarifen.fables.client.render.item.armor.CrownflyArmorRenderer;
import com.brarifen.fables.entity.CrownflyEntity;
import com.brarifen.fables.registry.FablesModEnchantments;
import com.brarifen.fables.registry.FablesModItems;
import com.brarifen.fables.registry.FablesModSounds;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CrownflyArmorItem extends ArmorItem implements GeoItem {
    /**
     * There is one GeckoLib cache per item instance, returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    private final RawAnimation FALLING_ANIM = RawAnimation.begin().thenLoop("FLOAT");

    private final static String TAG_BROKEN = "Broken";

    public CrownflyArmorItem(ArmorMaterial armorMaterial, Type type, Properties properties) {
        super(armorMaterial, type, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private CrownflyArmorRenderer renderer;

            @NotNull
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot armorSlot, HumanoidModel<?> original) {
                // The renderer is created the first time it is asked for and then reused;
                // prepForRender points it at the current entity, stack and slot before each
                // return.
                if (this.renderer == null) {
                    this.renderer = new CrownflyArmorRenderer();
                }

                this.renderer.prepForRender(livingEntity, itemStack, armorSlot, original);

                return this.renderer;
            }
        });
    }

    @Override
    public void onArmorTick(ItemStack stack, Level world, Player player) {
        // Movement is changed on the server only, and hurtMarked below then sends the result to
        // the client.
        if (world.isClientSide) return;

        // Slow falling only applies with the Wind Drifting enchantment
        int levelEnchant = EnchantmentHelper.getTagEnchantmentLevel(FablesModEnchantments.WIND_DRIFTING.get(),
                stack);
        // A level of 0 means the stack does not have the enchantment, so nothing changes.
        if (levelEnchant <= 0) return;

        // Only when actually airborne
        if (player.onGround()) {
            return;
        }

        Vec3 motion = player.getDeltaMovement();

        // Use motion Y to detect real falling
        if (motion.y < 0) {
            // Drift parameters
            double maxFallSpeed = -0.15; // Maximum falling speed
            double acceleration = 0.06; // Upward push applied each tick

            // Gradually reduce downward speed
            double newY = motion.y + acceleration;
            // Adding 0.06 and then clamping at -0.15 means a fall of -0.5 becomes -0.15 at once,
            // while a slow fall of -0.1 only eases to -0.04.
            if (newY < maxFallSpeed) {
                newY = maxFallSpeed;
            }

            player.setDeltaMovement(motion.x, newY, motion.z);
            // The player's client moves it, so the new motion is marked to be sent there.
            player.hurtMarked = true;
            // With fall distance cleared on every falling tick, the landing is taken as a drop of
            // almost nothing.
            player.fallDistance = 0;
        }
    }

    @Override
    public @NotNull InteractionResult useOn(UseOnContext context) {
        Player player = context.getPlayer();
        // Only a sneaking player can place the item; otherwise the normal use continues.
        if (player == null) return InteractionResult.PASS;
        if (!player.isShiftKeyDown()) return InteractionResult.PASS;

        Level level = context.getLevel();
        BlockHitResult result = getPlayerPOVHitResult(level, player, ClipContext.Fluid.NONE);
        // The ray ignores fluids, and the spawn position is the block above whatever block the ray
        // reports.
        BlockPos pos = result.getBlockPos().above();
        ItemStack itemStack = context.getItemInHand();

        if (!level.isClientSide && player.isShiftKeyDown()) {
            FablesUtil.spawnFromItem(level, itemStack, pos, player, CrownflyEntity.CrownflyState.FLYING);
            itemStack.shrink(1);
        }

        // CONSUME is returned on both sides once the sneak check passes, even though only the
        // server spawns the entity and shrinks the stack.
        return InteractionResult.CONSUME;
    }

    @Override
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        int newDamage = stack.getDamageValue() + amount;
        // The swap happens only on the hit that would reach maximum damage: for example 50 damage
        // of a maximum of 55 plus a hit of 5. A stack that already has the Broken flag goes
        // through the normal damage path.
        if (newDamage >= stack.getMaxDamage() && !isBroken(stack)) {
            ItemStack brokenHelmet = new ItemStack(FablesModItems.BROKEN_CROWNFLY.get());
            if (stack.hasTag()) {
                // Copying the tag moves enchantments and any other tag data onto the broken item.
                brokenHelmet.setTag(stack.getTag().copy());
            }
            brokenHelmet.getOrCreateTag().putBoolean(TAG_BROKEN, true);

            // Only players get the swap. For other wearers the stack stays in place, but 0 is
            // still returned, so it takes no damage.
            if (entity instanceof Player player) {
                player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
                if (!player.getInventory().add(brokenHelmet)) {
                    player.drop(brokenHelmet, false);
                }
            }
            // Returning 0 means the normal damage handling adds no damage to the stack that was
            // just removed.
            return 0;
        }

        return super.damageItem(stack, amount, entity, onBroken);
    }

    @Override
    public boolean canEquip(ItemStack stack, EquipmentSlot armorType, Entity entity) {
        return !isBroken(stack) && super.canEquip(stack, armorType, entity);
    }

    /**
     * getOrCreateTag gives an untagged stack an empty tag here, and isBroken does the same.
     */
    @Override
    public boolean isDamageable(ItemStack stack) {
        return !stack.getOrCreateTag().getBoolean(TAG_BROKEN);
    }

    @Override
    public boolean makesPiglinsNeutral(ItemStack stack, LivingEntity wearer) {
        return true;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Respiration and Aqua Affinity are blocked only at the enchanting table; any other
        // enchantment goes to the default check.
        if (enchantment == Enchantments.RESPIRATION || enchantment == Enchantments.AQUA_AFFINITY) {
            return false;
        }

        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    public static boolean isBroken(ItemStack stack) {
        return stack.getOrCreateTag().getBoolean(TAG_BROKEN);
    }

    public static void setBroken(ItemStack stack, boolean value) {
        stack.getOrCreateTag().putBoolean(TAG_BROKEN, value);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The FLOAT loop is set every frame, with no transition ticks. It plays while the entity
        // wearing or holding the item is in the air and stops once it is on the ground.
        controllers.add(new AnimationController<>(this, 0, state -> {
            Entity entity = state.getData(DataTickets.ENTITY);
            state.setAndContinue(FALLING_ANIM); // float loop

            if (!entity.onGround()) {
                return PlayState.CONTINUE; // keep playing while airborne
            }

            return PlayState.STOP; // stop on the ground
        }));
    }

    @Override
    public boolean isFireResistant() {
        return false;
    }

    @Override
    public @NotNull SoundEvent getEquipSound() {
        return FablesModSounds.CROWNFLY_EQUIP.get();
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }
}
