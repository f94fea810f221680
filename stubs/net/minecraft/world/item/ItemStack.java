// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.item;

import com.google.gson.JsonParser;
import java.util.Objects;
import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;

/**
 * An item, a count and an optional NBT tag. As in vanilla, durability damage is the tag's "Damage", enchantments
 * its "Enchantments" list and a custom name its display.Name (component JSON).
 */
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    public static final ItemStack EMPTY = f_41583_;
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public boolean m_41619_() { return isEmpty(); }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public Item m_41720_() { return getItem(); }
    public boolean is(Item i) { return getItem() == i; }
    public boolean m_150930_(Item i) { return is(i); }
    public boolean is(TagKey<Item> t) { return !isEmpty() && t.contains(BuiltInRegistries.ITEM.getKey(item)); }
    public boolean m_204117_(TagKey<Item> t) { return is(t); }
    public int getCount() { return isEmpty() ? 0 : count; }
    public int m_41613_() { return getCount(); }
    public void setCount(int c) { count = c; }
    public void grow(int n) { count += n; }
    public void m_41769_(int n) { grow(n); }
    public void shrink(int n) { count -= n; }
    public void m_41774_(int n) { shrink(n); }
    public int getMaxStackSize() { return getItem().getMaxStackSize(); }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack s = new ItemStack(item, count);
        if (tag != null) s.tag = tag.copy();
        return s;
    }
    public ItemStack m_41777_() { return copy(); }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return a.is(b.getItem()) && (a.isEmpty() && b.isEmpty() || Objects.equals(a.tag, b.tag));
    }
    public static boolean m_150942_(ItemStack a, ItemStack b) { return isSameItemSameTags(a, b); }

    public boolean hasTag() { return !isEmpty() && tag != null && !tag.isEmpty(); }
    public boolean m_41782_() { return hasTag(); }
    public CompoundTag getTag() { return tag; }
    public CompoundTag m_41783_() { return getTag(); }
    public CompoundTag getOrCreateTag() { if (tag == null) tag = new CompoundTag(); return tag; }
    public CompoundTag m_41784_() { return getOrCreateTag(); }
    public void setTag(CompoundTag t) { tag = t; }
    public void m_41751_(CompoundTag t) { setTag(t); }

    public int getDamageValue() { return tag == null ? 0 : tag.getInt("Damage"); }
    public void setDamageValue(int d) { getOrCreateTag().putInt("Damage", Math.max(0, d)); }
    public void m_41721_(int d) { setDamageValue(d); }
    public int getMaxDamage() { return getItem().getMaxDamage(this); }
    public boolean isDamageableItem() { return !isEmpty() && getItem().isDamageable(this); }

    /** Adds damage (Unbreaking may skip points); true when the stack reached its max damage. */
    public boolean hurt(int amount, RandomSource random) {
        if (!isDamageableItem()) return false;
        int unbreaking = EnchantmentHelper.getTagEnchantmentLevel(net.minecraft.world.item.enchantment.Enchantments.f_44986_, this);
        int applied = 0;
        for (int i = 0; i < amount; i++) if (unbreaking <= 0 || random.nextInt(unbreaking + 1) == 0) applied++;
        if (applied <= 0) return false;
        setDamageValue(getDamageValue() + applied);
        return getDamageValue() >= getMaxDamage();
    }

    /** Damages the stack through the item's damageItem hook; at max damage it breaks (onBroken, shrinks). */
    public <T extends LivingEntity> void hurtAndBreak(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().isClientSide || entity instanceof Player p && p.m_150110_().f_35937_ || !isDamageableItem()) return;
        amount = getItem().damageItem(this, amount, entity, onBroken);
        if (hurt(amount, entity.m_217043_())) {
            onBroken.accept(entity);
            shrink(1);
            setDamageValue(0);
        }
    }

    /** Forge: can this stack be worn in the slot. */
    public boolean canEquip(EquipmentSlot slot, Entity entity) { return !isEmpty() && getItem().canEquip(this, slot, entity); }

    public ListTag getEnchantmentTags() { return tag == null ? new ListTag() : tag.getList("Enchantments", Tag.TAG_COMPOUND); }
    public boolean isEnchanted() { return !getEnchantmentTags().isEmpty(); }
    public boolean m_41793_() { return isEnchanted(); }
    public void enchant(Enchantment e, int level) {
        CompoundTag t = getOrCreateTag();
        if (!t.contains("Enchantments", Tag.TAG_LIST)) t.put("Enchantments", new ListTag());
        t.getList("Enchantments", Tag.TAG_COMPOUND).add(EnchantmentHelper.storeEnchantment(BuiltInRegistries.ENCHANTMENT.getKey(e), level));
    }

    public boolean hasCustomHoverName() { return tag != null && tag.getCompound("display").contains("Name", Tag.TAG_STRING); }
    public boolean m_41788_() { return hasCustomHoverName(); }
    /**
     * Vanilla drops a Name that fails to parse and falls back to the item's name; here malformed
     * JSON throws from the parser. The fallback also uses the description id directly, not the
     * item's own getName hook.
     */
    public Component getHoverName() {
        if (hasCustomHoverName())
            return Component.Serializer.fromJson(JsonParser.parseString(tag.getCompound("display").getString("Name")));
        return Component.m_237115_(getItem().getDescriptionId());
    }
    public Component m_41786_() { return getHoverName(); }
    public ItemStack setHoverName(Component name) {
        CompoundTag display = getOrCreateTag().getCompound("display");
        if (name == null) display.remove("Name");
        else display.putString("Name", Component.Serializer.toJsonTree(name).toString());
        tag.put("display", display);
        return this;
    }
    public ItemStack m_41714_(Component name) { return setHoverName(name); }

    public CompoundTag save(CompoundTag out) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(getItem());
        out.putString("id", id == null ? "minecraft:air" : id.toString());
        out.putByte("Count", (byte) getCount());
        if (tag != null) out.put("tag", tag.copy());
        return out;
    }
    public CompoundTag m_41739_(CompoundTag out) { return save(out); }

    public static ItemStack of(CompoundTag in) {
        Item i = BuiltInRegistries.ITEM.get(ResourceLocation.tryParse(in.getString("id")));
        if (i == null) return EMPTY;
        ItemStack s = new ItemStack(i, in.getByte("Count"));
        if (in.contains("tag", Tag.TAG_COMPOUND)) s.tag = in.getCompound("tag").copy();
        return s;
    }
    public static ItemStack m_41712_(CompoundTag in) { return of(in); }

    @Override public String toString() { return getCount() + " " + getItem(); }
}
