// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

/** Wearable armor: durability from its material, worn in its type's slot; use swaps it with the worn piece. */
public class ArmorItem extends Item {
    protected final ArmorMaterial material;
    protected final Type type;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.m_41503_(material.m_266425_(type)));
        this.material = material;
        this.type = type;
    }

    /** getEquipmentSlot */
    public EquipmentSlot m_40402_() { return type.slot; }
    public SoundEvent getEquipSound() { return material.m_7344_(); }

    @Override public EquipmentSlot getEquipmentSlot(ItemStack stack) { return type.slot; }

    /** Swaps the held stack with the worn one (playing the equip sound), unless it cannot be worn or the worn one has Curse of Binding. */
    @Override public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand), worn = player.m_6844_(type.slot);
        if (!held.canEquip(type.slot, player) || EnchantmentHelper.m_44843_(Enchantments.f_44975_, worn) > 0 && !player.m_150110_().f_35937_)
            return InteractionResultHolder.fail(held);
        player.m_8061_(type.slot, held.copy());
        level.m_5594_(null, player.m_20183_(), getEquipSound(), net.minecraft.sounds.SoundSource.PLAYERS, 1.0F, 1.0F);
        player.m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, worn.copy());
        return InteractionResultHolder.sidedSuccess(held, level.isClientSide);
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) { this.slot = slot; }
    }
}
