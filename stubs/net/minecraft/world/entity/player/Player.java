// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity.player;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** Inventory-backed equipment, abilities (instabuild = creative), item cooldowns; tick posts PlayerTickEvent START/END and ticks worn armor. */
public abstract class Player extends LivingEntity {
    private static final AttributeSupplier ATTRIBUTES = m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1).m_22265_();
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public AbstractContainerMenu f_36096_ = new AbstractContainerMenu(); // containerMenu
    public final String name;

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    @Override protected AttributeSupplier attributeSupplier() { return ATTRIBUTES; }

    public Inventory m_150109_() { return inventory; }
    public Inventory getInventory() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public boolean m_7500_() { return abilities.f_35937_; }
    public boolean spectator; // spectator game mode
    @Override public boolean m_5833_() { return spectator; }
    /**
     * Always true here, while Minecraft checks whether the two players' teams allow friendly fire.
     */
    public boolean m_7099_(Player other) { return true; }
    @Override public SoundSource m_5720_() { return SoundSource.PLAYERS; }

    @Override public ItemStack m_6844_(EquipmentSlot s) {
        return switch (s) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(s.m_20749_());
        };
    }
    @Override public void m_8061_(EquipmentSlot s, ItemStack stack) {
        switch (s) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(s.m_20749_(), stack);
        }
    }

    /** Worn armor takes max(1, amount/4) durability through hurtAndBreak, unless the damage bypasses armor. */
    @Override protected void hurtArmor(DamageSource src, float amount) {
        // A fixed list of four damage types takes the place of Minecraft's bypasses_armor damage
        // tag, and fire damage still wears fire-resistant armor here, unlike Minecraft.
        if (amount <= 0 || java.util.stream.Stream.of(DamageTypes.FALL, DamageTypes.GENERIC_KILL, DamageTypes.MAGIC, DamageTypes.IN_WALL).anyMatch(src::m_276093_)) return;
        for (ItemStack a : m_6168_()) if (a.m_41720_() instanceof ArmorItem) a.hurtAndBreak((int) Math.max(1, amount / 4), this, p -> {});
    }

    /** drop: the stack as an item entity at chest height. */
    public ItemEntity drop(ItemStack stack, boolean randomly) {
        if (stack.m_41619_() || m_9236_() == null) return null;
        // The randomly flag is ignored and the item gets no velocity or pickup delay, while
        // Minecraft throws it forward, or in a random direction when randomly is set.
        ItemEntity e = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        m_9236_().m_7967_(e);
        return e;
    }

    @Override public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        for (ItemStack s : inventory.f_35975_) if (!s.m_41619_()) s.m_41720_().onArmorTick(s, m_9236_(), this);
        cooldowns.m_41518_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
