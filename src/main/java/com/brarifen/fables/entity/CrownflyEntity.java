/*
 * Defines a tamable flying mob whose behaviour follows a CrownflyState and whose look follows a
 * CrownflyJewel, both held as enum ordinals in synched entity data and saved as ints in NBT.
 * Player interactions in m_6071_ route it through repair, taming, jewel swaps, copper feeding
 * (which arms a 400-tick molt counter), sit/stand toggles and, when sneaking, conversion into a
 * helmet placed in the owner's head slot. The per-tick methods count molting down, freeze a
 * resting crownfly, lift it away from dangerous blocks below and, on the server, run anger
 * bookkeeping and the FablesUtil enchantment handler, which also gates immunities, venom, mending
 * and curse behaviour. The source ItemStack is shared state: setSourceStack must run before
 * setJewel for the jewel to be mirrored into that stack's tag, and convertToHelmet and
 * createBrokenCrownfly embed the saved entity data under "CrownflyData". Two GeckoLib controllers
 * pick animations from getState.
 */
package com.brarifen.fables.entity;

import com.brarifen.fables.api.AwardAdvancementHelper;
import com.brarifen.fables.api.util.FablesUtil;
import com.brarifen.fables.entity.ai.goal.CustomFollowOwnerGoal;
import com.brarifen.fables.entity.ai.goal.FlyingAttackGoal;
import com.brarifen.fables.entity.ai.goal.crownfly.BrokenGoal;
import com.brarifen.fables.entity.ai.goal.crownfly.EatCopperGoal;
import com.brarifen.fables.entity.ai.goal.crownfly.ErraticFlyGoal;
import com.brarifen.fables.entity.ai.goal.crownfly.FindHomeGoal;
import com.brarifen.fables.entity.ai.goal.crownfly.MoltGoal;
import com.brarifen.fables.entity.ai.goal.crownfly.RandomRestGoal;
import com.brarifen.fables.entity.ai.goal.crownfly.StayNearHomeGoal;
import com.brarifen.fables.item.armor.CrownflyArmorItem;
import com.brarifen.fables.registry.FablesModItems;
import com.brarifen.fables.registry.FablesModSounds;
import com.brarifen.fables.trim.FablesModTrimMaterials;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.armortrim.TrimMaterials;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Combines TamableAnimal ownership and sitting with NeutralMob anger, a FlyingAnimal flag and a
 * GeckoLib animatable; the mob cannot breed, since m_142606_ returns null.
 */
public class CrownflyEntity extends TamableAnimal implements GeoEntity, FlyingAnimal, NeutralMob {

    // ===== ENUMS =====

    /** The movement/life state of the Crownfly. */
    public enum CrownflyState {
        /**
         * These constants are persisted by ordinal in DATA_STATE and the "State" tag, so
         * reordering or inserting constants remaps saved entities, and getState indexes values()
         * directly, so a stored int with no matching constant throws.
         */
        IDLE,
        FLYING,
        RESTING,
        MOLTING,
        BROKEN
    }

    /** The gem types the Crownfly can wear, each paired with its armor trim material. */
    public enum CrownflyJewel {
        /**
         * Also persisted by ordinal, in DATA_JEWEL and in the "Jewel" tag of both the entity and
         * any source or helmet stack, so the declaration order is part of the saved format;
         * REDSTONE is the default and the jewel applied on taming.
         */
        REDSTONE(TrimMaterials.f_265870_),
        QUARTZ(TrimMaterials.f_265905_),
        IRON(TrimMaterials.f_266000_),
        NETHERITE(TrimMaterials.f_265896_),
        COPPER(TrimMaterials.f_265969_),
        GOLD(TrimMaterials.f_265937_),
        EMERALD(TrimMaterials.f_266071_),
        DIAMOND(TrimMaterials.f_266027_),
        LAPIS(TrimMaterials.f_265981_),
        AMETHYST(TrimMaterials.f_265872_),
        ROSE_GOLD(FablesModTrimMaterials.ROSE_GOLD);

        private final ResourceKey<TrimMaterial> trimMaterial;
        CrownflyJewel(ResourceKey<TrimMaterial> trimMaterial) {
            this.trimMaterial = trimMaterial;
        }

        public ResourceKey<TrimMaterial> getTrimMaterial() {
            return trimMaterial;
        }
    }

    // ===== GECKOLIB =====

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * The quoted strings are the animation names GeckoLib looks up; movementPredicate plays
     * FLYING_ANIM for every state except BROKEN, and restPredicate layers REST_IDLE_ANIM or
     * MOLT_ANIM on top.
     */
    private final RawAnimation FLYING_ANIM = RawAnimation.begin().thenLoop("IDLE");
    private final RawAnimation BROKEN_ANIM = RawAnimation.begin().thenLoop("REST");
    private final RawAnimation REST_IDLE_ANIM = RawAnimation.begin().thenLoop("RESTIDLE");
    private final RawAnimation MOLT_ANIM = RawAnimation.begin().thenLoop("MOLT");

    // ===== NEUTRAL MOB (ANGER) =====

    private final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);

    // ===== SYNCHED DATA ACCESSORS =====

    private static final EntityDataAccessor<Integer> DATA_STATE =
            SynchedEntityData.m_135353_(CrownflyEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Backs m_6784_ and m_7870_, so the anger countdown lives in synched data instead of a plain
     * field.
     */
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME =
            SynchedEntityData.m_135353_(CrownflyEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_JEWEL =
            SynchedEntityData.m_135353_(CrownflyEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Written only by setSourceStack from the stack's m_41793_ result and not saved itself; after
     * a reload it is recomputed only when a "SourceStack" tag was present.
     */
    private static final EntityDataAccessor<Boolean> DATA_IS_ENCHANTED =
            SynchedEntityData.m_135353_(CrownflyEntity.class, EntityDataSerializers.f_135035_);

    // ===== INSTANCE FIELDS =====

    /** The ItemStack this entity was spawned from (empty if none). */
    private ItemStack sourceStack = ItemStack.f_41583_;

    /** Handles enchantment-related effects (tick logic, events). */
    private final FablesUtil enchantHandler = new FablesUtil(this);

    // ===== NEUTRAL MOB FIELDS =====

    @Nullable
    private UUID persistentAngerTarget;

    // ===== STATE FIELDS =====

    private int moltTicks; // Ticks remaining in molting state

    /**
     * Null means no home, which hasHome reports; the three HomePos tags are written only when this
     * is set, and m_6518_ sets it for spawn-egg spawns.
     */
    @Nullable
    private BlockPos homePos;

    // ===== CONSTRUCTOR =====

    public CrownflyEntity(EntityType<? extends TamableAnimal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // Flying movement replaces the default move control so the path navigation built in
        // m_6037_ can steer in three dimensions.
        this.f_21342_ = new FlyingMoveControl(this, 20, true);
        // Avoid water, lava, fire, powder snow, cocoa and fences; penalize water edges
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 16.0F);
        this.m_21441_(BlockPathTypes.LAVA, -1.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, -1.0F);
        this.m_21441_(BlockPathTypes.DANGER_POWDER_SNOW, -1.0F);
        this.m_21441_(BlockPathTypes.COCOA, -1.0F);
        this.m_21441_(BlockPathTypes.FENCE, -1.0F);
    }

    // ===== ATTRIBUTES =====

    public static AttributeSupplier.Builder createAttributes() {
        // The first attribute starts at 10.0 here; a successful taming in m_6071_ raises the base
        // of that same attribute (f_22276_) to 30.0 and sets the current value to 30 as well.
        return FlyingMob.m_21183_()
                .m_22268_(Attributes.f_22276_, 10.0)
                .m_22268_(Attributes.f_22281_, 3.0)
                .m_22268_(Attributes.f_22282_, 0.0)
                .m_22268_(Attributes.f_22280_, 0.6)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22277_, 48.0);
    }

    // ===== AI GOALS =====

    @Override
    protected void m_8099_() {
        // Lower priority numbers take precedence when goals compete, so BrokenGoal at 0 outranks
        // everything, and sitting and molting at 1 outrank attacking, homing and wandering.
        this.f_21345_.m_25352_(0, new BrokenGoal(this));
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(1, new MoltGoal(this));
        this.f_21345_.m_25352_(2, new FlyingAttackGoal<>(this, 1.2, true));
        this.f_21345_.m_25352_(3, new StayNearHomeGoal(this, 1.2));
        this.f_21345_.m_25352_(3, new ErraticFlyGoal(this));
        this.f_21345_.m_25352_(4, new EatCopperGoal(this));
        this.f_21345_.m_25352_(4, new RandomRestGoal(this));
        this.f_21345_.m_25352_(5, new FindHomeGoal(this));
        // Following the owner is suppressed while resting or IDLE, the exact opposite of the
        // look-around goal at priority 8, so only one of the two can start at a given time.
        this.f_21345_.m_25352_(5, new CustomFollowOwnerGoal<CrownflyEntity>(this, 2.5, 6, 4) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_()
                        && !CrownflyEntity.this.isResting()
                        && CrownflyEntity.this.getState() != CrownflyState.IDLE;
            }
        });
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_()
                        && !CrownflyEntity.this.isResting()
                        && CrownflyEntity.this.getState() == CrownflyState.IDLE;
            }
        });

        // Float in water unless resting
        this.f_21345_.m_25352_(5, new FloatGoal(this) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && !CrownflyEntity.this.isResting();
            }
        });

        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this).m_26044_());
        // Players are picked only when m_21674_ accepts them, which ties this goal to the anger
        // target and countdown kept by the NeutralMob methods further down.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(5, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    // ===== SYNCHED DATA =====

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // New entities start in FLYING, not IDLE, with the REDSTONE jewel, zero anger and no
        // enchant flag; values loaded from NBT overwrite the state and jewel afterwards.
        this.f_19804_.m_135372_(DATA_STATE, CrownflyState.FLYING.ordinal());
        this.f_19804_.m_135372_(DATA_REMAINING_ANGER_TIME, 0);
        this.f_19804_.m_135372_(DATA_JEWEL, CrownflyJewel.REDSTONE.ordinal());
        this.f_19804_.m_135372_(DATA_IS_ENCHANTED, false);
    }

    // ===== NBT =====

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // State and jewel go out as raw ordinals; moltTicks is not saved, so a pending molt
        // request is lost on reload even though a MOLTING state is kept.
        pCompound.m_128405_("State", this.f_19804_.m_135370_(DATA_STATE));
        pCompound.m_128405_("Jewel", this.f_19804_.m_135370_(DATA_JEWEL));
        m_21678_(pCompound);

        // An empty source stack writes no tag, and loading mirrors that, leaving the default empty
        // stack in place.
        if (!sourceStack.m_41619_()) {
            pCompound.m_128365_("SourceStack", sourceStack.m_41739_(new CompoundTag()));
        }
        // Home is split into three int tags; loading tests only for HomePosX before reading all
        // three.
        if (homePos != null) {
            pCompound.m_128405_("HomePosX", homePos.m_123341_());
            pCompound.m_128405_("HomePosY", homePos.m_123342_());
            pCompound.m_128405_("HomePosZ", homePos.m_123343_());
        }
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // Ordinals are stored without range checks, so a value outside the enum's constants makes
        // getState or getJewel throw on first use.
        this.f_19804_.m_135381_(DATA_STATE, pCompound.m_128451_("State"));
        this.f_19804_.m_135381_(DATA_JEWEL, pCompound.m_128451_("Jewel"));
        m_147285_(this.m_9236_(), pCompound);

        if (pCompound.m_128441_("SourceStack")) {
            // Routed through setSourceStack instead of a field assignment so DATA_IS_ENCHANTED is
            // recomputed from the loaded stack.
            setSourceStack(ItemStack.m_41712_(pCompound.m_128469_("SourceStack")));
        }
        if (pCompound.m_128441_("HomePosX")) {
            homePos = new BlockPos(
                    pCompound.m_128451_("HomePosX"),
                    pCompound.m_128451_("HomePosY"),
                    pCompound.m_128451_("HomePosZ")
            );
        }
    }

    // ===== TICK LOGIC =====

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Particle bursts are throttled inside spawnMoltingParticles, so calling it on every tick
        // while MOLTING is intended.
        if (this.getState() == CrownflyState.MOLTING) {
            spawnMoltingParticles();
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // The counter bottoms out at 0; after startMolting sets 400, wantsToMolt stays true for
        // 400 calls of this method.
        if (this.moltTicks > 0) moltTicks--;
        // Motion is reset on every call while resting, on top of the guards in m_7023_, m_7334_
        // and m_147240_.
        if (this.isResting()) m_20256_(Vec3.f_82478_);

        // Rise when a dangerous block is within 3 blocks below
        BlockPos pos = this.m_20183_();
        // Checks the three blocks directly below; the loop breaks on the first hit, so the lift is
        // 0.02 per call whether one or all three are dangerous, e.g. lava two and three blocks
        // down still adds just 0.02.
        for (int y = 1; y <= 3; y++) {
            if (isDangerousBlock(this.m_9236_(), pos.m_6625_(y))) {
                m_20256_(this.m_20184_().m_82520_(0.0, 0.02, 0.0));
                break;
            }
        }

        // The ServerLevel cast depends on this branch running only when f_46443_ is false; both
        // anger countdown and the enchantment handler therefore run server-side only.
        if (!this.m_9236_().f_46443_) {// Handle neutral mob anger cooldown
            this.m_21666_((ServerLevel) this.m_9236_(), true);
            // run server-bound enchant logic
            enchantHandler.tick();
        }
    }

    // ===== MOVEMENT =====

    protected PathNavigation m_6037_(Level pLevel) {
        // The override judges a position only by the block state directly beneath it (m_7495_),
        // not by the position's own block.
        FlyingPathNavigation flyingPathNavigation = new FlyingPathNavigation(this, pLevel) {
            public boolean m_6342_(BlockPos pos) {
                return !this.f_26495_.m_8055_(pos.m_7495_()).m_60795_();
            }
        };
        flyingPathNavigation.m_26440_(false);
        flyingPathNavigation.m_7008_(true);
        flyingPathNavigation.m_26443_(true);
        return flyingPathNavigation;
    }

    // ===== INTERACTION =====

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Branch order matters: a broken crownfly is handled first and blocks everything else,
        // then taming for untamed ones, then owner-only actions, and only what remains falls
        // through to the parent.
        ItemStack stack = player.m_21120_(hand);
        boolean client = this.m_9236_().f_46443_;

        if (this.isBroken()) {
            // Only this one item repairs; any other item returns FAIL, so jewels, copper, sneaking
            // and taming are all ignored while broken.
            if (stack.m_150930_(Items.f_151053_)) {
                if (!client) {
                    // Repair restores full health and sets RESTING, so the crownfly stays put
                    // until its owner wakes it with an empty hand.
                    this.m_5634_(this.m_21233_());
                    // Consumption is skipped when the player's ability flag f_35937_ is set; the
                    // same check guards every item use in this method.
                    if (!player.m_150110_().f_35937_) stack.m_41774_(1);
                    this.m_146852_(GameEvent.f_157806_, this);
                    this.m_9236_().m_7605_(this, (byte) 18);
                    this.setState(CrownflyState.RESTING);
                }
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.FAIL;
        }

        // Taming
        if (!this.m_21824_() && stack.m_150930_(Items.f_42436_)) {
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);

            // Success needs the random draw m_188503_(3) to return 0 and the Forge tame event to
            // be left uncancelled; both checks run only on the server.
            if (!client && this.f_19796_.m_188503_(3) == 0 &&
                    !ForgeEventFactory.onAnimalTame(this, player)) {
                this.m_21828_(player);
                this.setState(CrownflyState.RESTING);
                this.setJewel(CrownflyJewel.REDSTONE);
                this.m_6710_(null);

                // Taming triples the base of this attribute from 10.0 to 30.0 and sets the current
                // value to match.
                this.m_21051_(Attributes.f_22276_).m_22100_(30.0);
                this.m_21153_(30.0F);

                // Entity event byte 7 is broadcast on success and 6 on failure so clients can show
                // the result.
                this.m_9236_().m_7605_(this, (byte) 7);

                // removing anger and anger target
                this.m_7870_(0);
                // Clearing both the anger countdown and the anger target keeps the NeutralMob
                // goals from re-targeting the new owner.
                this.m_6925_(null);
            } else {
                this.m_9236_().m_7605_(this, (byte) 6);
            }
            return InteractionResult.SUCCESS;
        }

        // Owner interactions
        if (this.m_21824_() && player.m_20148_().equals(this.m_21805_())) {

            // Any item that maps to a jewel ends interaction with SUCCESS, even when it matches
            // the current jewel, in which case nothing is consumed or changed.
            CrownflyJewel newJewel = FablesUtil.getJewelFromItem(stack);
            if (newJewel != null) {
                if (!client && this.getJewel() != newJewel) {
                    this.setJewel(newJewel);
                    if (!player.m_150110_().f_35937_) stack.m_41774_(1);
                    this.m_5496_(SoundEvents.f_144048_, 1.0F, 1.2F);
                    if (player instanceof ServerPlayer serverPlayer) {
                        // Advancements are granted through AwardAdvancementHelper by string id,
                        // which needs a ServerPlayer.
                        AwardAdvancementHelper.awardAdvancement(serverPlayer, "looksmaxxing");
                    }
                }
                return InteractionResult.SUCCESS;
            }

            // Feed copper (not while molting)
            if (stack.m_150930_(Items.f_151051_) && this.getState() != CrownflyState.MOLTING) {
                // startMolting only arms the 400-tick counter read by wantsToMolt; the state
                // itself is not switched to MOLTING here.
                if (!client && player instanceof ServerPlayer serverPlayer) {
                    AwardAdvancementHelper.awardAdvancement(serverPlayer, "alloyed");
                }
                this.startMolting();
                if (!player.m_150110_().f_35937_) {
                    // The eat sound is tied to consumption, so it plays only when the stack is
                    // actually shrunk.
                    this.playEatCopperSound();
                    stack.m_41774_(1);
                }
                this.m_9236_().m_7605_(this, (byte) 18);
                return InteractionResult.SUCCESS;
            }

            // Sneaking returns the Crownfly to the helmet slot
            if (player.m_6144_()) {
                if (!client) {
                    // A binding curse blocks the return on the server; tryReturnToHelmet itself
                    // does nothing when the head slot is occupied.
                    if (this.enchantHandler.hasBindingCurse()) return InteractionResult.FAIL;
                    tryReturnToHelmet(player);
                    if (player instanceof ServerPlayer serverPlayer) {
                        AwardAdvancementHelper.awardAdvancement(serverPlayer, "lord_of_the_flies");
                    }
                }
                return InteractionResult.SUCCESS;
            }

            // Empty hand, sit/stand
            if (!client && stack.m_41619_()) {
                // Empty-handed toggle: a resting crownfly is set FLYING and un-sat, anything else
                // is ordered to sit, which may land it and set RESTING in m_21839_.
                if (this.m_21830_(player)) {
                    if (this.isResting()) {
                        this.setState(CrownflyState.FLYING);
                        this.m_21839_(false);
                    } else {
                        this.m_21839_(true);
                    }
                    return InteractionResult.SUCCESS;
                }
            }
            // Any other item held by the owner still returns SUCCESS here, so the owner never
            // reaches the parent interaction.
            return InteractionResult.SUCCESS;
        }

        // Non-owners of a tamed crownfly, and untamed ones offered a non-taming item, get the
        // parent handling.
        return super.m_6071_(player, hand);
    }

    // ===== REST STATE FREEZING =====

    @Override
    public void m_7023_(Vec3 pTravelVector) {
        // While resting, the parent travel logic is skipped entirely and the motion is reset, so
        // no input moves it.
        if (this.isResting()) {
            this.m_20256_(Vec3.f_82478_);
            this.m_267651_(false);
            return;
        }
        super.m_7023_(pTravelVector);
    }

    @Override
    public void m_7334_(Entity pEntity) {
        // A resting crownfly ignores both of these parent calls, so nothing can shove it off its
        // landing spot.
        if (this.isResting()) return;
        super.m_7334_(pEntity);
    }

    @Override
    public void m_147240_(double pStrength, double pX, double pZ) {
        if (this.isResting()) return;
        super.m_147240_(pStrength, pX, pZ);
    }

    // ===== ENCHANTMENT-AWARE COMBAT OVERRIDES =====

    @Override
    public void m_6667_(DamageSource pCause) {
        // A vanishing curse removes the entity before any other death handling, so no broken item
        // is dropped.
        if (this.enchantHandler.hasVanishingCurse()) {
            this.m_146870_();
            return;
        }

        // Check if tamed and if so drop the broken crownfly (if no vanishing curse)
        if (this.m_21824_() && !this.m_9236_().f_46443_) {
            // Tamed crownflies drop a broken item carrying their saved data and are removed
            // without running the parent death handling.
            ItemStack broken = this.createBrokenCrownfly();
            this.m_19983_(broken);
            this.m_146870_();
        } else {
            // Otherwise let normal death handling run
            super.m_6667_(pCause);
        }
    }

    @Override
    public boolean m_214076_(ServerLevel pLevel, LivingEntity pEntity) {
        boolean killed = super.m_214076_(pLevel, pEntity);

        // applying mending effect (Mending)
        if (killed) {
            // Mending regeneration is applied only when the parent reports a kill.
            if (this.enchantHandler.hasMending()) {
                this.enchantHandler.applyRegenOnMobKilled(this);
            }
        }
        return killed;
    }

    // Mob attack
    @Override
    public boolean m_7327_(Entity pEntity) {
        boolean hurt = super.m_7327_(pEntity);

        // Effects apply only when the hit landed and the target is living; tamed venomous
        // crownflies use the handler, and every other case gets a fixed 140-tick f_19619_ effect.
        if (hurt && pEntity instanceof LivingEntity living) {
            // Venom enchant poisons them on hit

            if (this.m_21824_() && this.enchantHandler.hasVenomous()) {
                this.enchantHandler.applyVenomOnHit(living);
            } else {
                living.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 140));
            }

            // Twitch sound
            m_216990_(FablesModSounds.CROWNFLY_TWITCH.get());
        }

        return hurt;
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Enchantment-based immunity (only for tamed ones)
        if (this.m_21824_()) {
            // Each immunity needs both a tamed crownfly and its enchantment; returning false here
            // skips the parent damage handling entirely.
            if (this.enchantHandler.hasBlastImmunity() && pSource.m_269533_(DamageTypeTags.f_268415_)) {
                return false;
            }
            if (this.enchantHandler.hasFireImmunity() && pSource.m_269533_(DamageTypeTags.f_268745_)) {
                return false;
            }
            if (this.enchantHandler.hasProjectileImmunity() && pSource.m_269533_(DamageTypeTags.f_268524_)) {
                return false;
            }
        }

        // Original logic
        return super.m_6469_(pSource, pAmount);
    }

    @Override
    public boolean m_7301_(MobEffectInstance pEffectInstance) {
        // Effects of type f_19614_ are rejected outright; all others follow the parent rule.
        if (pEffectInstance.m_19544_() == MobEffects.f_19614_) return false;
        return super.m_7301_(pEffectInstance);
    }

    // ===== BREEDING =====

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        return null;
    }

    // ===== SPAWNING =====

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty,
                                  MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData,
                                  @Nullable CompoundTag pDataTag) {
        // Only spawn-egg spawns get a home at their spawn position; other spawn reasons leave
        // homePos as it was.
        if (pReason == MobSpawnType.SPAWN_EGG) {
            this.setHomePos(this.m_20183_());
        }
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    // ===== MISC OVERRIDES =====

    @Override
    protected void m_7840_(double pY, boolean pOnGround, BlockState pState, BlockPos pPos) {
        // Crownflies take no fall damage
    }

    @Override
    public float m_5610_(BlockPos pPos, LevelReader pLevel) {
        BlockPos blockPos = pPos.m_7495_();
        // The block below is checked first, against the same block isDangerousBlock lists first,
        // so a position over it scores -100 before the 10/0 test of the position itself.
        if (pLevel.m_8055_(blockPos).m_60713_(Blocks.f_49991_)) {
            return -100.0F;
        }
        return pLevel.m_8055_(pPos).m_60795_() ? 10.0F : 0.0F;
    }

    // ===== TEAM OVERRIDES =====

    @Override
    public boolean m_7757_(LivingEntity pTarget, LivingEntity pOwner) {
        // The CrownflyEntity check must stay ahead of the TamableAnimal one: another owner's tamed
        // crownfly returns true from its own branch, whereas the generic tamable branch would
        // return false.
        if (pTarget instanceof Creeper || pTarget instanceof Ghast) {
            return false;
        }
        if (pTarget instanceof CrownflyEntity other) {
            // Untamed crownflies and those owned by someone other than pOwner are valid targets;
            // one sharing this owner is not.
            return !other.m_21824_() || other.m_269323_() != pOwner;
        }
        if (pTarget instanceof Player player && pOwner instanceof Player ownerPlayer) {
            // Players are spared when the owner's m_7099_ check rejects them; otherwise the checks
            // continue to the final true.
            if (!ownerPlayer.m_7099_(player)) {
                return false;
            }
        }
        if (pTarget instanceof AbstractHorse horse && horse.m_30614_()) {
            return false;
        }
        if (pTarget instanceof TamableAnimal tamable) {
            return !tamable.m_21824_();
        }
        return true;
    }

    // ===== FLYING =====

    public boolean m_29443_() {
        return !this.m_20096_();
    }

    // ===== SIT / STAND (ORDERED RESTING) =====

    @Override
    public void m_21839_(boolean pOrderedToSit) {
        // On the server, a sit order lands the crownfly only when ground is found within 7 blocks,
        // isn't dangerous and isn't taken by another resting crownfly; e.g. ground at y 63
        // teleports it to y 64 with x and z unchanged.
        super.m_21839_(pOrderedToSit);

        // Server side: if ordered to sit, land on the ground
        if (!this.m_9236_().f_46443_ && pOrderedToSit && !this.isResting()) {
            BlockPos groundPos = FablesUtil.findClosestGroundBelow(this, 7.0F);
            if (groundPos != null) {
                if (!FablesUtil.isDangerousBlockToLand(groundPos, this.m_9236_())) {
                    // Only land if no entity is occupying this block
                    if (!FablesUtil.isBlockOccupiedByResting(groundPos, this)) {
                        double y = groundPos.m_123342_() + 1.0;
                        this.m_6021_(this.m_20185_(), y, this.m_20189_());
                        // If any landing check fails, the sit flag stays set but the state is not
                        // RESTING, so the rest-based freezes don't apply.
                        this.setState(CrownflyState.RESTING);
                    }
                }
            }
        }
    }

    // ===== ANGER DATA (NEUTRAL MOB) =====

    @Override
    public int m_6784_() {
        return this.f_19804_.m_135370_(DATA_REMAINING_ANGER_TIME);
    }

    @Override
    public void m_7870_(int pRemainingPersistentAngerTime) {
        this.f_19804_.m_135381_(DATA_REMAINING_ANGER_TIME, pRemainingPersistentAngerTime);
    }

    @Nullable
    @Override
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    @Override
    public void m_6925_(@Nullable UUID pPersistentAngerTarget) {
        this.persistentAngerTarget = pPersistentAngerTarget;
    }

    @Override
    public void m_6825_() {
        // Each call draws a fresh duration from PERSISTENT_ANGER_TIME and stores it in the synched
        // countdown.
        this.m_7870_(this.PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    // ===== SOUNDS =====

    @Nullable
    @Override
    protected SoundEvent m_7515_() {return null;}

    @Nullable
    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) { return FablesModSounds.CROWNFLY_HURT.get(); }

    @Nullable
    @Override
    protected SoundEvent m_5592_() { return FablesModSounds.CROWNFLY_DEATH.get(); }

    // ===== GECKOLIB =====

    PlayState movementPredicate(AnimationState<?> state) {
        // This controller never returns STOP, so either BROKEN_ANIM or FLYING_ANIM is running at
        // all times.
        if (this.getState() == CrownflyState.BROKEN) return state.setAndContinue(BROKEN_ANIM);
        return state.setAndContinue(FLYING_ANIM);
    }

    PlayState restPredicate(AnimationState<?> state) {
        // Molting wins over resting; returning STOP otherwise leaves only the movement controller
        // playing.
        if (this.getState() == CrownflyState.MOLTING) return state.setAndContinue(MOLT_ANIM);
        if (this.isResting()) return state.setAndContinue(REST_IDLE_ANIM);
        return PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController(this, "movementController", 0, this::movementPredicate));
        // Transition lengths are 0 and 3 ticks, so movement animations switch instantly while rest
        // and molt blend in.
        controllers.add(new AnimationController(this, "restPredicate", 3, this::restPredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    // ===== GETTERS / SETTERS =====

    public CrownflyState getState() {
        // Ordinal lookup with no bounds check; the value must come from setState or a valid saved
        // int.
        return CrownflyState.values()[this.f_19804_.m_135370_(DATA_STATE)];
    }

    public void setState(CrownflyState state) {
        this.f_19804_.m_135381_(DATA_STATE, state.ordinal());
    }

    public boolean isEnchanted() {
        return this.f_19804_.m_135370_(DATA_IS_ENCHANTED);
    }

    public boolean isBroken() {
        return this.getState() == CrownflyState.BROKEN;
    }

    public boolean isResting() {
        return this.getState() == CrownflyState.RESTING;
    }

    // ===== MOLTING =====

    public boolean wantsToMolt() {
        // True while the counter started by startMolting and decremented in m_8107_ is still
        // positive.
        return this.moltTicks > 0;
    }

    public void startMolting() {
        this.moltTicks = 400;
    }

    public void stopMolting() {
        this.moltTicks = 0;
    }

    // ===== HOME POSITION =====

    public void setHomePos(BlockPos pos) {
        this.homePos = pos;
    }

    @Nullable
    public BlockPos getHomePos() {
        return this.homePos;
    }

    public boolean hasHome() {
        return this.homePos != null;
    }

    // ===== SOUND =====

    public void playEatCopperSound() {
        this.m_5496_(SoundEvents.f_11912_, 1.0f, 1.0f);
    }

    // ===== COLLISION =====

    public boolean hasVerticalCollision() {
        return this.f_19863_;
    }

    // ===== JEWEL =====

    public CrownflyJewel getJewel() {
        return CrownflyJewel.values()[this.f_19804_.m_135370_(DATA_JEWEL)];
    }

    public void setJewel(CrownflyJewel jewel) {
        // The stack mirror works only if setSourceStack ran first; with an empty source stack only
        // synched data changes.
        this.f_19804_.m_135381_(DATA_JEWEL, jewel.ordinal());

        // Also update NBT if we have a source stack
        if (!sourceStack.m_41619_()) {
            sourceStack.m_41784_().m_128405_("Jewel", jewel.ordinal());
        }
    }

    // ===== SOURCE STACK =====

    public void setSourceStack(ItemStack stack) {
        // Stores the caller's reference without copying, so later setJewel calls write into that
        // same stack object.
        this.sourceStack = stack;
        // Update DATA_IS_ENCHANTED based on the stack
        this.f_19804_.m_135381_(DATA_IS_ENCHANTED, stack.m_41793_());
    }

    public ItemStack getSourceStack() {
        return sourceStack;
    }

    // ===== HELMET CONVERSION =====

    /**
     * Converts this Crownfly back into a CrownflyArmorItem helmet.
     * Preserves enchantments from the source stack. Does NOT discard the entity.
     */
    public ItemStack convertToHelmet() {
        ItemStack stack;

        // The source stack is reused only if its item is a CrownflyArmorItem; otherwise a fresh
        // helmet is built and source enchantments are not carried over.
        if (!sourceStack.m_41619_() && sourceStack.m_41720_() instanceof CrownflyArmorItem) {
            stack = sourceStack.m_41777_();
        } else {
            stack = new ItemStack(FablesModItems.CROWNFLY_HELMET.get());
        }

        if (this.m_8077_()) {
            stack.m_41714_(this.m_7755_());
        }

        CompoundTag entityTag = new CompoundTag();
        // The entity's saved tag, stripped of location and movement, travels inside the stack
        // under "CrownflyData"; the current jewel is also written at the stack's top level.
        this.m_20240_(entityTag);
        this.removePosTags(entityTag);

        CompoundTag stackTag = stack.m_41784_();
        stackTag.m_128405_("Jewel", this.getJewel().ordinal());
        stackTag.m_128365_("CrownflyData", entityTag);

        return stack;
    }

    /**
     * Creates the broken Crownfly item dropped when a tamed Crownfly dies.
     */
    public ItemStack createBrokenCrownfly() {
        ItemStack stack = new ItemStack(FablesModItems.BROKEN_CROWNFLY.get());

        // Copies the source stack's whole tag regardless of its item type, including any "Jewel"
        // entry that setJewel mirrored there.
        if (!sourceStack.m_41619_() && sourceStack.m_41782_()) {
            stack.m_41751_(sourceStack.m_41783_().m_6426_());
        }

        if (this.m_8077_()) {
            stack.m_41714_(this.m_7755_());
        }

        // The broken flag is set before the entity data is added, so the later m_41784_ call works
        // on the same tag.
        CrownflyArmorItem.setBroken(stack, true);

        CompoundTag entityTag = new CompoundTag();
        this.m_20240_(entityTag);
        this.removePosTags(entityTag);

        CompoundTag stackTag = stack.m_41784_();
        stackTag.m_128365_("CrownflyData", entityTag);

        return stack;
    }

    public void tryReturnToHelmet(Player player) {
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        // An occupied head slot turns the call into a no-op, leaving the entity in the world.
        if (!helmet.m_41619_()) return; // Helmet slot must be empty


        ItemStack stack = convertToHelmet();
        player.m_8061_(EquipmentSlot.HEAD, stack);
        // Removal comes after the helmet is placed, since convertToHelmet deliberately leaves the
        // entity alive.
        this.m_146870_(); // Remove entity
    }

    public void removePosTags(CompoundTag tag) {
        // Dropping these tags means the stored entity data carries no position, movement or facing
        // from where it was picked up.
        tag.m_128473_("Pos");
        tag.m_128473_("Motion");
        tag.m_128473_("Rotation");
    }

    // ===== HELPERS =====

    public boolean isDangerousBlock(Level level, BlockPos pos) {
        // Three specific blocks, one block tag or a fluid state passing m_76170_ count as
        // dangerous; m_8107_ uses this to lift the crownfly away.
        var state = level.m_8055_(pos);
        return state.m_60713_(Blocks.f_49991_)
                || state.m_60713_(Blocks.f_50450_)
                || state.m_60713_(Blocks.f_50128_)
                || state.m_204336_(BlockTags.f_13076_)
                || state.m_60819_().m_76170_();
    }

    // ===== PARTICLES =====

    /** Spawns gold dust particles while molting. */
    private void spawnMoltingParticles() {
        // Spawn every 4 ticks
        if (this.f_19797_ % 4 != 0) return;

        // 4 particles per burst
        int count = 4;
        // Four dust particles per burst: x and z offsets are (random - 0.5) times the width, e.g.
        // a 0.6 width gives offsets within plus or minus 0.3, y lies within the height, and
        // velocities reach plus or minus 0.075 sideways and up to 0.08 upward.
        for (int i = 0; i < count; i++) {
            double px = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * this.m_20205_();
            double py = this.m_20186_() + this.f_19796_.m_188500_() * this.m_20206_();
            double pz = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * this.m_20205_();

            double vx = (this.f_19796_.m_188500_() - 0.5) * 0.15;
            double vy = this.f_19796_.m_188500_() * 0.08;
            double vz = (this.f_19796_.m_188500_() - 0.5) * 0.15;

            // The colour is full red, 0.84 green and no blue at scale 0.8; there is no side check,
            // so this runs wherever m_8119_ runs.
            this.m_9236_().m_7106_(
                    new DustParticleOptions(new Vector3f(1.0f, 0.84f, 0.0f), 0.8f),
                    px, py, pz, vx, vy, vz
            );
        }
    }
}
