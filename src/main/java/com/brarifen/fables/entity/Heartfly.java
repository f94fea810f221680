/*
 * A flying mob that cannot breed, animated with GeckoLib, and owned through a synced owner UUID.
 * Without an owner it panics, wanders and looks at entities. With one, those three goals are
 * switched off and HealTamedGoal and OrbitOwnerGoal take over. While owned, it counts down a
 * limited life set through setLimitedLife and dies when that life runs out or when no
 * HeartGoldAmuletItem is found in the owner's Curios inventory. When the level's f_46443_ flag is
 * clear and an owner is more than 10.0 away, it calls FablesUtil.tryTeleportToOwner. The owner and
 * remaining life are saved to NBT under Owner and LifeTicks.
 */
package com.brarifen.fables.entity;

import com.brarifen.fables.api.util.FablesUtil;
import com.brarifen.fables.entity.ai.goal.heartfly.HealTamedGoal;
import com.brarifen.fables.entity.ai.goal.heartfly.OrbitOwnerGoal;
import com.brarifen.fables.item.HeartGoldAmuletItem;
import com.brarifen.fables.registry.FablesModParticles;
import com.brarifen.fables.registry.FablesModSounds;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.OldUsersConverter;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

import top.theillusivec4.curios.api.CuriosApi;

public class Heartfly extends Animal implements GeoEntity, OwnableEntity, FlyingAnimal {

    /**
     * Kept in synced entity data so both sides see the same owner. It stays Optional.empty until
     * setOwnerUUID stores a value.
     */
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNERUUID_ID =
            SynchedEntityData.m_135353_(Heartfly.class, EntityDataSerializers.f_135041_);
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Per-instance animations; movementPredicate switches between this loop and POOF.
     */
    private final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("IDLE");
    private final RawAnimation POOF_ANIM = RawAnimation.begin().thenPlay("POOF");
    /**
     * Counted down only while owned and 0 by default, so a fly given an owner without a call to
     * setLimitedLife dies on its first owned tick.
     */
    private int lifeTicks;

    public Heartfly(EntityType<? extends Animal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // Navigation and move control are replaced here, and m_6037_ below also returns a
        // FlyingPathNavigation for the same level.
        this.f_21344_ = new FlyingPathNavigation(this, this.m_9236_());
        this.f_21342_ = new FlyingMoveControl(this, 20, false);
        // A malus of -1 for water, water border, powder snow and fence keeps paths out of those
        // blocks, while lava and fire only cost 8.
        this.m_21441_(BlockPathTypes.WATER, -1.0f);
        this.m_21441_(BlockPathTypes.WATER_BORDER, -1.0f);
        this.m_21441_(BlockPathTypes.LAVA, 8.0f);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 8.0f);
        this.m_21441_(BlockPathTypes.DANGER_POWDER_SNOW, -1.0f);
        this.m_21441_(BlockPathTypes.FENCE, -1.0f);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return FlyingMob.m_21183_()
                .m_22268_(Attributes.f_22276_, 1.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22280_, 0.65D)
                .m_22268_(Attributes.f_22277_, 20.0D);
    }

    @Override
    protected void m_8099_() {
        // Priorities: panic and float at 0, wandering and HealTamedGoal at 1, OrbitOwnerGoal at 2,
        // looking at 5. Each anonymous subclass adds an m_269323_() == null test to m_8036_, so
        // only an unowned fly panics, wanders or looks.
        this.f_21345_.m_25352_(0, new PanicGoal(this, 1.6D) {
            @Override
            public boolean m_8036_() {
                return Heartfly.this.m_269323_() == null && super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomFlyingGoal(this, 1.2D) {
            @Override
            public boolean m_8036_() {
                return Heartfly.this.m_269323_() == null && super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(1, new HealTamedGoal(this));
        this.f_21345_.m_25352_(2, new OrbitOwnerGoal(this));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, LivingEntity.class, 20.0F) {
            @Override
            public boolean m_8036_() {
                return Heartfly.this.m_269323_() == null && super.m_8036_();
            }
        });
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        // Returns null for any partner, so no offspring is created here.
        return null;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers the owner slot with an empty value, so m_21805_ returns null until an owner is
        // set.
        this.f_19804_.m_135372_(DATA_OWNERUUID_ID, Optional.empty());
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // Owner is written only when set, but LifeTicks is written always, even for unowned flies.
        if (this.m_21805_() != null) {
            pCompound.m_128362_("Owner", this.m_21805_());
        }

        pCompound.m_128405_("LifeTicks", lifeTicks);
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        UUID uuid;
        // A stored UUID is used directly. Otherwise the Owner entry is read as a string and passed
        // with m_20194_() to OldUsersConverter.m_11083_.
        if (pCompound.m_128403_("Owner")) {
            uuid = pCompound.m_128342_("Owner");
        } else {
            String user = pCompound.m_128461_("Owner");
            uuid = OldUsersConverter.m_11083_(this.m_20194_(), user);
        }
        // Only a non-null result is applied, and any Throwable from setOwnerUUID is swallowed,
        // which leaves the previous owner state in place.
        if (uuid != null) {
            try {
                this.setOwnerUUID(uuid);
            } catch (Throwable ignored) {
            }
        }

        // Without LifeTicks in the tag, lifeTicks keeps its current value.
        if (pCompound.m_128441_("LifeTicks")) {
            this.setLimitedLife(pCompound.m_128451_("LifeTicks"));
        }
    }

    @Override
    protected PathNavigation m_6037_(Level pLevel) {
        return new FlyingPathNavigation(this, pLevel);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Owned heartflies pass through blocks and die once expired or the owner drops the amulet
        this.f_19794_ = this.m_269323_() != null;

        if (this.m_269323_() != null) {

            // The cast assumes the owner is a Player, and nothing checks that first. The fly dies
            // when lifeTicks, the life set by setLimitedLife and saved as LifeTicks, runs out, or
            // when the amulet is missing. A loaded 0 dies on the first owned tick.
            if (--lifeTicks <= 0 || !isOwnerWearingAmulet((Player) this.m_269323_())) {
                this.m_6074_();
            }

        }
        // When f_46443_ is set, one FLYHEART_PARTICLE with zero velocity is spawned at the
        // entity's position whenever f_19797_ is a multiple of 10, such as 0, 10 and 20.
        if (this.m_9236_().f_46443_ && this.f_19797_ % 10 == 0) {
            this.m_9236_().m_7106_(
                    FablesModParticles.FLYHEART_PARTICLE.get(),
                    this.m_20185_(),
                    this.m_20186_(),
                    this.m_20189_(),
                    0.0, 0.0, 0.0
            );

        }

    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        if (this.m_9236_().f_46443_) {
            return;
        }

        // instanceof also filters out a null owner. Beyond 10.0 the teleport is attempted on every
        // call until the fly is back in range.
        if (this.m_269323_() instanceof Player owner) {
            double dist = this.m_20270_(owner);
            if (dist > 10.0) {
                FablesUtil.tryTeleportToOwner(owner, this);
            }
        }
    }

    @Override
    protected void m_6153_() {
        // f_20919_ rises by one per call. Once it is 10 or more, and m_5776_() and m_213877_() are
        // both false, the entity is removed with RemovalReason.KILLED.
        this.f_20919_++;
        if (this.f_20919_ >= 10 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(RemovalReason.KILLED);
        }
    }

    @Override
    public void m_7822_(byte pId) {
        // Event id 70 triggers spawnFlyheartParticles; every other id goes to super, so the sender
        // must use 70 to get this burst.
        if (pId == 70) {
            spawnFlyheartParticles();
        } else {
            super.m_7822_(pId);
        }
    }

    @Override
    public boolean m_20068_() {
        // Returns true in every state, owned or not.
        return true;
    }

    @Override
    protected void m_7840_(double pY, boolean pOnGround, BlockState pState, BlockPos pPos) {}

    public boolean m_29443_() {
        // True exactly when m_20096_() is false.
        return !this.m_20096_();
    }

    @Override
    public boolean m_6673_(DamageSource pSource) {
        // Unowned flies use the superclass rule. Owned ones return true only for
        // DamageTypes.f_268464_ or for sources in DamageTypeTags.f_268524_, and false for every
        // other source.
        if (this.m_269323_() == null) return super.m_6673_(pSource);

        return pSource.m_276093_(DamageTypes.f_268464_)
                || pSource.m_269533_(DamageTypeTags.f_268524_);
    }

    @Override
    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    @Override
    protected float m_6121_() {
        // Returns 0.25f, the same volume playSpawnSound passes.
        return 0.25f;
    }

    @Override
    protected @Nullable SoundEvent m_7515_() {
        return null;
    }

    @Override
    protected @Nullable SoundEvent m_5592_() {
        return FablesModSounds.HEARTFLY_DESPAWN.get();
    }

    @Override
    protected @Nullable SoundEvent m_7975_(DamageSource pDamageSource) {
        return null;
    }

    public void playSpawnSound() {
        // Plays HEARTFLY_SPAWN at volume 0.25f and pitch 1.0f. Nothing in this class calls it, so
        // spawning code must call it itself.
        this.m_5496_(FablesModSounds.HEARTFLY_SPAWN.get(), 0.25f, 1.0f);
    }

    public @Nullable UUID m_21805_() {
        // Maps the empty slot to null for callers.
        return this.f_19804_.m_135370_(DATA_OWNERUUID_ID).orElse(null);
    }

    public void setOwnerUUID(@Nullable UUID pUuid) {
        // Optional.ofNullable lets a null argument store an empty value and clear the owner.
        this.f_19804_.m_135381_(DATA_OWNERUUID_ID, Optional.ofNullable(pUuid));
    }

    public void setLimitedLife(int pLimitedLifeTicks) {
        // No range check. For example, 200 lasts 200 owned ticks with the fly dying on the 200th,
        // while 0 or less kills an owned fly on its next tick.
        this.lifeTicks = pLimitedLifeTicks;
    }

    PlayState movementPredicate(AnimationState<?> state) {
        // While m_21224_() is true POOF plays, and otherwise IDLE loops. setAndContinue keeps the
        // controller playing in both branches.
        if (this.m_21224_()) {
            return state.setAndContinue(POOF_ANIM);
        } else {
            return state.setAndContinue(IDLE_ANIM);
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // A transition length of 0 makes switches between IDLE and POOF immediate.
        controllerRegistrar.add(new AnimationController<>(this, "movementController", 0, this::movementPredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    public void spawnFlyheartParticles() {
        // Spawns 20 particles at random points around the body. Each axis velocity is an
        // m_188583_() draw scaled by 0.02, so a draw of 1.5 gives 0.03.
        for (int i = 0; i < 20; i++) {
            double velocityX = f_19796_.m_188583_() * 0.02D;
            double velocityY = f_19796_.m_188583_() * 0.02D;
            double velocityZ = f_19796_.m_188583_() * 0.02D;

            this.m_9236_().m_7106_(
                    FablesModParticles.FLYHEART_PARTICLE.get(),
                    this.m_20208_(1.0D),
                    this.m_20187_(),
                    this.m_20262_(1.0D),
                    velocityX,
                    velocityY,
                    velocityZ
            );
        }
    }

    private boolean isOwnerWearingAmulet(Player player) {
        // A null player, or one for which m_5833_() is true, counts as not wearing the amulet. A
        // player with no Curios inventory also gives false through orElse.
        if (player == null || player.m_5833_()) return false;
        return CuriosApi.getCuriosInventory(player)
                .map(inv -> inv.findFirstCurio(stack -> stack.m_41720_() instanceof HeartGoldAmuletItem).isPresent())
                .orElse(false);
    }

}
