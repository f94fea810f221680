// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

/** Goals (registered on the server at construction) and the target/navigation/move selectors ticked each server tick. */
public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector(); // goalSelector, targetSelector
    protected MoveControl f_21342_;
    protected LookControl f_21365_;
    protected PathNavigation f_21344_;
    private final Sensing sensing;
    private final Map<BlockPathTypes, Float> malus = new HashMap<>();
    private LivingEntity target;
    private boolean aggressive;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21342_ = new MoveControl(this);
        f_21365_ = new LookControl(this);
        f_21344_ = m_6037_(level);
        sensing = new Sensing(this);
        if (level != null && !level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() { return m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_); }
    /** checkMobSpawnRules: the block below must not be air. */
    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Unlike Minecraft, which lets spawner spawns through and asks whether the block below is
        // a valid spawn surface, this stub only rejects air.
        return !level.m_8055_(pos.m_7495_()).m_60795_();
    }

    protected void m_8099_() {}
    protected PathNavigation m_6037_(Level level) { return new PathNavigation(this, level) {}; }
    public PathNavigation m_21573_() { return f_21344_; }
    public MoveControl m_21566_() { return f_21342_; }
    public LookControl m_21563_() { return f_21365_; }
    public Sensing m_21574_() { return sensing; }
    public void m_21441_(BlockPathTypes t, float v) { malus.put(t, v); }

    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity t) { target = t; }
    public void m_21561_(boolean b) { aggressive = b; }
    public boolean m_21444_(BlockPos p) { return true; } // no restriction area is ever set
    public int m_8132_() { return 40; }
    public boolean m_21523_() { return false; }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance d, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) { return data; }
    public InteractionResult m_6071_(Player p, InteractionHand hand) { return InteractionResult.PASS; }

    /** doHurtTarget: attack damage (+3 per strength level) as a mob attack. */
    @Override public boolean m_7327_(Entity e) {
        float dmg = (float) m_21133_(Attributes.f_22281_);
        MobEffectInstance s = m_21124_(MobEffects.f_19600_);
        if (s != null) dmg += 3 * (s.m_19564_() + 1);
        // Unlike Minecraft, no knockback, enchantment damage or fire aspect is applied around the
        // hit.
        boolean hit = e.m_6469_(new DamageSource(DamageTypes.MOB_ATTACK, this), dmg);
        if (hit) m_21335_(e);
        return hit;
    }

    /**
     * Unlike Minecraft, sensing, the look control and the jump control are not ticked, and goal
     * selection runs in full every tick rather than every other tick.
     */
    @Override protected void m_6140_() {
        f_21346_.tick();
        f_21345_.tick();
        f_21344_.tick();
        f_21342_.tick();
    }
}
