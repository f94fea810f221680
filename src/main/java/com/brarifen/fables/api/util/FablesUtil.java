/*
 * Two roles share one class. An instance is bound to one crownfly and re-reads its source stack on
 * every call, so `tick` re-applies effects and an attribute modifier from that stack's enchantment
 * levels, and the has* queries answer from the same stack. The static half needs no instance. It
 * builds and adds a crownfly from an item stack, maps items and ordinals to jewels and colours,
 * and scans equipment for tagged items. It also moves tamed or plain animals near an owner and
 * searches blocks for landing spots. `findClosestGroundBelow` is the shared ground probe behind
 * `isBlockOccupiedByResting`, which in turn filters `findNearbyRawGold`.
 */
package com.brarifen.fables.api.util;

import com.brarifen.fables.api.AwardAdvancementHelper;
import com.brarifen.fables.entity.CrownflyEntity;
import com.brarifen.fables.registry.FablesModEnchantments;
import com.brarifen.fables.registry.FablesModEntities;
import com.brarifen.fables.registry.FablesModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Utility class for crownfly logic: enchantment effects, jewel data, spawning
 * and more. Instances wrap a single crownfly and apply the enchantments of its
 * source stack.
 */
public class FablesUtil {

    /**
     * The crownfly that every instance method reads from and applies effects to; it is fixed at
     * construction.
     */
    private final CrownflyEntity entity;

    public FablesUtil(CrownflyEntity entity) {
        this.entity = entity;
    }

    /**
     * Delegates on every call rather than caching, so a stack the entity swaps in takes effect on
     * the next tick or query.
     */
    private ItemStack getSourceStack() {
        return entity.getSourceStack();
    }

    /**
     * When m_41619_ is true on the source stack, nothing is applied this tick; otherwise all four
     * appliers run, in order, on every call.
     */
    public void tick() {
        if (getSourceStack().m_41619_()) return;
        applyEffects();
    }

    // === Enchantment Effects ===

    private void applyEffects() {
        ItemStack stack = getSourceStack();
        applyProtection(stack);
        applyUnbreaking(stack);
        applyWindDrifting(stack);
        applyThorns(stack);
    }

    /**
     * The duration grows by 100 ticks per level, so level 2 gives 100 + 200 = 300 ticks. Because
     * this runs every tick, the effect is refreshed long before it can run out. Of the effects
     * applied from `tick`, this one alone passes true as the ambient flag.
     */
    private void applyProtection(ItemStack stack) {
        int level = EnchantmentHelper.m_44843_(Enchantments.f_44965_, stack);
        if (level > 0) {
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100 + (level * 100), 0, true, false));
        }
    }

    /**
     * Same 100 + level × 100 duration rule as applyProtection, but with the ambient flag false.
     * Both flags are false here, while the protection effect passes true as its ambient flag.
     */
    private void applyUnbreaking(ItemStack stack) {
        int level = EnchantmentHelper.m_44843_(Enchantments.f_44986_, stack);
        if (level > 0) {
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100 + (level * 100), 0, false, false));
        }
    }

    /**
     * A fixed identity lets each tick find the same modifier again instead of building up a new
     * one per call.
     */
    private static final UUID WIND_DRIFTING_UUID = UUID.fromString("e5e3b7f6-6c95-4f2f-8d9a-123456789abc");

    private void applyWindDrifting(ItemStack stack) {
        int level = EnchantmentHelper.m_44843_(FablesModEnchantments.WIND_DRIFTING.get(), stack);
        // An entity with no instance of attribute f_22280_ is left untouched.
        AttributeInstance attr = entity.m_21051_(Attributes.f_22280_);
        if (attr == null) return;
        // m_22120_ is called with the fixed UUID before any modifier is built, and a new one is
        // built only while the level is positive. The result is one modifier at most under this
        // UUID, and it stops being re-added once the enchantment is gone. The MULTIPLY_TOTAL
        // operation with 0.35 scales the final attribute value by 1.35 whatever the level.
        attr.m_22120_(WIND_DRIFTING_UUID);
        if (level > 0) {
            attr.m_22125_(new AttributeModifier(
                    WIND_DRIFTING_UUID,
                    "Wind Drifting",
                    0.35,
                    AttributeModifier.Operation.MULTIPLY_TOTAL
            ));
        }
    }

    /**
     * Follows the same 100 + level × 100 tick rule with both flags false, so level 1 gives 200
     * ticks.
     */
    private void applyThorns(ItemStack stack) {
        int level = EnchantmentHelper.m_44843_(Enchantments.f_44972_, stack);
        if (level > 0) {
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 100 + (level * 100), 0, false, false));
        }
    }

    /**
     * The effect goes on the target, not on the crownfly. Duration is 100 + level × 40 ticks, so
     * level 3 gives 220. A stack without the enchantment adds nothing.
     */
    public void applyVenomOnHit(LivingEntity target) {
        int level = EnchantmentHelper.m_44843_(FablesModEnchantments.VENOMOUS.get(), getSourceStack());
        if (level > 0) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100 + (level * 40), 0));
        }
    }

    /**
     * Unlike the other appliers, this one does not consult the source stack. The passed entity
     * always gets a 200-tick, amplifier-0 effect.
     */
    public void applyRegenOnMobKilled(LivingEntity mob) {
        mob.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 0));
    }

    /**
     * Each has* query tests a single enchantment for a level above zero on the current source
     * stack.
     */
    public boolean hasBlastImmunity() {
        return EnchantmentHelper.m_44843_(Enchantments.f_44968_, getSourceStack()) > 0;
    }

    public boolean hasFireImmunity() {
        return EnchantmentHelper.m_44843_(Enchantments.f_44966_, getSourceStack()) > 0;
    }

    public boolean hasProjectileImmunity() {
        return EnchantmentHelper.m_44843_(Enchantments.f_44969_, getSourceStack()) > 0;
    }

    public boolean hasBindingCurse() {
        return EnchantmentHelper.m_44843_(Enchantments.f_44975_, getSourceStack()) > 0;
    }

    public boolean hasVanishingCurse() {
        return EnchantmentHelper.m_44843_(Enchantments.f_44963_, getSourceStack()) > 0;
    }

    public boolean hasMending() {
        return EnchantmentHelper.m_44843_(Enchantments.f_44962_, getSourceStack()) > 0;
    }

    public boolean hasVenomous() {
        return EnchantmentHelper.m_44843_(FablesModEnchantments.VENOMOUS.get(), getSourceStack()) > 0;
    }

    public boolean hasWindDrifting() {
        return EnchantmentHelper.m_44843_(FablesModEnchantments.WIND_DRIFTING.get(), getSourceStack()) > 0;
    }

    // === Static Utilities ===

    public static CrownflyEntity spawnFromItem(Level level, ItemStack stack, BlockPos pos, @Nullable Player owner, CrownflyEntity.CrownflyState state) {
        // A null from m_20615_ ends the call with null before the stack is read, so callers must
        // handle a null result.
        CrownflyEntity crownfly = FablesModEntities.CROWNFLY.get().m_20615_(level);
        if (crownfly == null) return null;

        // The stack's m_41786_ value is copied onto the entity only when m_41788_ holds, and then
        // m_20340_(true) is set as well.
        if (stack.m_41788_()) {
            crownfly.m_6593_(stack.m_41786_());
            crownfly.m_20340_(true);
        }

        CompoundTag tag = stack.m_41783_();
        if (tag != null) {
            // The saved sub-tag is loaded first, so the setters that follow take precedence
            // wherever they touch the same values.
            if (tag.m_128441_("CrownflyData")) {
                crownfly.m_20258_(tag.m_128469_("CrownflyData"));
            }
            if (tag.m_128441_("Jewel")) {
                // The stored int is used directly as an index into CrownflyJewel.values(), so it
                // must be an ordinal within the enum's range.
                crownfly.setJewel(CrownflyEntity.CrownflyJewel.values()[tag.m_128451_("Jewel")]);
            }
        }

        // The entity keeps the m_41777_ result of the stack rather than the caller's stack object.
        crownfly.setSourceStack(stack.m_41777_());
        crownfly.m_20035_(pos, 0, 0);
        if (owner != null) crownfly.m_21828_(owner);
        // The BROKEN state starts the entity with 1 health, while every other state starts it at
        // its m_21233_ value.
        if (state == CrownflyEntity.CrownflyState.BROKEN) crownfly.m_21153_(1);
        else crownfly.m_21153_(crownfly.m_21233_());
        crownfly.setState(state);
        level.m_7967_(crownfly);

        // The advancement is awarded only after the entity has been added to the level, and only
        // when the owner is a ServerPlayer.
        if (owner instanceof ServerPlayer serverPlayer) {
            AwardAdvancementHelper.awardAdvancement(serverPlayer, "go_crownfly");
        }

        return crownfly;
    }

    @Nullable
    public static CrownflyEntity.CrownflyJewel getJewelFromItem(ItemStack stack) {
        // The stack is tested against ten vanilla items and then one mod item, and the first match
        // decides the jewel. Any other item yields null.
        if (stack.m_150930_(Items.f_42692_)) return CrownflyEntity.CrownflyJewel.QUARTZ;
        if (stack.m_150930_(Items.f_42416_)) return CrownflyEntity.CrownflyJewel.IRON;
        if (stack.m_150930_(Items.f_42418_)) return CrownflyEntity.CrownflyJewel.NETHERITE;
        if (stack.m_150930_(Items.f_42451_)) return CrownflyEntity.CrownflyJewel.REDSTONE;
        if (stack.m_150930_(Items.f_151052_)) return CrownflyEntity.CrownflyJewel.COPPER;
        if (stack.m_150930_(Items.f_42417_)) return CrownflyEntity.CrownflyJewel.GOLD;
        if (stack.m_150930_(Items.f_42616_)) return CrownflyEntity.CrownflyJewel.EMERALD;
        if (stack.m_150930_(Items.f_42415_)) return CrownflyEntity.CrownflyJewel.DIAMOND;
        if (stack.m_150930_(Items.f_42534_)) return CrownflyEntity.CrownflyJewel.LAPIS;
        if (stack.m_150930_(Items.f_151049_)) return CrownflyEntity.CrownflyJewel.AMETHYST;
        if (stack.m_150930_(FablesModItems.ROSE_GOLD_CHUNK.get())) {
            return CrownflyEntity.CrownflyJewel.ROSE_GOLD;
        }
        return null;
    }

    public static int getJewelColorARGB(int jewel) {
        // jewel is an ordinal of CrownflyJewel. Constants not listed, such as REDSTONE, take the
        // default colour. An opaque alpha byte is added, so DIAMOND returns 0xFF5ED9D9.
        int rgb = switch (CrownflyEntity.CrownflyJewel.values()[jewel]) {
            case DIAMOND -> 0x5ED9D9;
            case EMERALD -> 0x2ECC71;
            case IRON -> 0xD8D8D8;
            case GOLD -> 0xF9C530;
            case ROSE_GOLD -> 0xEEB5B2;
            case QUARTZ -> 0xDDD4C6;
            case COPPER -> 0xC46C44;
            case NETHERITE -> 0x3B2F2F;
            case LAPIS -> 0x345EC3;
            case AMETHYST -> 0x9B59B6;
            default -> 0xB3312C;
        };
        return 0xFF000000 | rgb;
    }

    /**
     * The m_6167_ items are scanned before the m_6168_ items, so a match in the first group wins.
     * With no match the shared ItemStack.f_41583_ is returned, never null.
     */
    public static ItemStack getFirstTaggedItem(LivingEntity entity, TagKey<Item> tag) {
        for (ItemStack stack : entity.m_6167_()) {
            if (stack.m_204117_(tag)) return stack;
        }
        for (ItemStack stack : entity.m_6168_()) {
            if (stack.m_204117_(tag)) return stack;
        }
        return ItemStack.f_41583_;
    }


    /**
     * A thin wrapper around the tag test on the stack; it adds no checks of its own.
     */
    public static boolean isCompatibleItem(ItemStack pStack, TagKey<Item> pTag) {
        return pStack.m_204117_(pTag);
    }

    /**
     * Up to ten random offsets from the owner's position are tried. The first one accepted by
     * isSafeTeleportPos moves the mob, keeping its two rotation values, and then
     * m_21573_().m_26573_() is called. If none is accepted, the mob stays where it is. A null
     * owner does nothing.
     */
    public static void tryTeleportToOwner(LivingEntity owner, TamableAnimal mob) {
        if (owner == null) return;

        BlockPos ownerPos = owner.m_20183_();
        for (int i = 0; i < 10; i++) {
            int offsetX = mob.m_217043_().m_188503_(7) - 3;
            int offsetY = mob.m_217043_().m_188503_(3) - 1;
            int offsetZ = mob.m_217043_().m_188503_(7) - 3;
            BlockPos targetPos = ownerPos.m_7918_(offsetX, offsetY, offsetZ);

            if (isSafeTeleportPos(targetPos, mob)) {
                mob.m_7678_(targetPos.m_123341_() + 0.5, targetPos.m_123342_(), targetPos.m_123343_() + 0.5, mob.m_146908_(), mob.m_146909_());
                mob.m_21573_().m_26573_();
                return;
            }
        }
    }

    /**
     * The body is identical to the TamableAnimal overload. Because TamableAnimal extends Animal, a
     * tamable mob resolves to the more specific overload.
     */
    public static void tryTeleportToOwner(LivingEntity owner, Animal mob) {
        if (owner == null) return;

        BlockPos ownerPos = owner.m_20183_();
        for (int i = 0; i < 10; i++) {
            int offsetX = mob.m_217043_().m_188503_(7) - 3;
            int offsetY = mob.m_217043_().m_188503_(3) - 1;
            int offsetZ = mob.m_217043_().m_188503_(7) - 3;
            BlockPos targetPos = ownerPos.m_7918_(offsetX, offsetY, offsetZ);

            if (isSafeTeleportPos(targetPos, mob)) {
                mob.m_7678_(targetPos.m_123341_() + 0.5, targetPos.m_123342_(), targetPos.m_123343_() + 0.5, mob.m_146908_(), mob.m_146909_());
                mob.m_21573_().m_26573_();
                return;
            }
        }
    }

    /**
     * Three states are read: the one at pos, and the ones at the m_7495_ and m_7494_ neighbours of
     * pos. The position is accepted only when the m_7495_ neighbour passes m_280296_ and the other
     * two both pass m_60795_.
     */
    public static boolean isSafeTeleportPos(BlockPos pos, LivingEntity mob) {
        Level level = mob.m_9236_();
        BlockState blockBelow = level.m_8055_(pos.m_7495_());
        BlockState blockAt = level.m_8055_(pos);
        BlockState blockAbove = level.m_8055_(pos.m_7494_());
        return blockBelow.m_280296_() && blockAt.m_60795_() && blockAbove.m_60795_();
    }



    /**
     * The ray starts 0.01 above the f_82289_ edge of the entity's box and runs range blocks
     * straight down. It uses collision shapes and ignores fluids. Any result other than a block
     * hit, such as a miss within range, gives null.
     */
    public static BlockPos findClosestGroundBelow(LivingEntity entity, float range) {
        Vec3 start = new Vec3(entity.m_20185_(), entity.m_20191_().f_82289_ + 0.01, entity.m_20189_());
        BlockHitResult trace = entity.m_9236_().m_45547_(new ClipContext(
                start,
                start.m_82492_(0, range, 0),
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                entity
        ));
        if (trace.m_6662_() == HitResult.Type.BLOCK) {
            return trace.m_82425_();
        }
        return null;
    }

    /**
     * Checks whether the given landing block is occupied by another resting or molting Crownfly.
     */
    public static boolean isBlockOccupiedByResting(BlockPos pos, CrownflyEntity mob) {
        // The query box is built around the centre of pos, with 3.0 given for each axis.
        List<CrownflyEntity> nearby = mob.m_9236_().m_45976_(CrownflyEntity.class, AABB.m_165882_(Vec3.m_82512_(pos), 3.0D, 3.0D, 3.0D));
        for (CrownflyEntity other : nearby) {
            if (other == mob) continue;
            if (other.isResting() || other.getState() == CrownflyEntity.CrownflyState.MOLTING) {
                // Only resting or MOLTING neighbours are traced, each with a fixed 7.0 reach.
                // Their landing block must equal pos exactly, so one resting directly on a
                // neighbouring block does not count.
                BlockPos otherGround = findClosestGroundBelow(other, 7.0F);
                if (otherGround != null && otherGround.equals(pos)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Scans nearby area for raw gold blocks with free space above.
     */
    public static BlockPos findNearbyRawGold(CrownflyEntity mob) {
        BlockPos origin = mob.m_20183_();
        int radius = 12;
        Level level = mob.m_9236_();
        List<BlockPos> candidates = new ArrayList<>();

        // The scanned box spans 25 × 27 × 25 = 16875 positions, and each occupancy check inside it
        // runs its own entity query and ray traces. This cost grows quickly if the radius is
        // raised.
        for (BlockPos pos : BlockPos.m_121940_(origin.m_7918_(-radius, -13, -radius), origin.m_7918_(radius, 13, radius))) {
            if (level.m_8055_(pos).m_60713_(Blocks.f_152600_)) {
                BlockPos landing = pos.m_7494_();
                // A candidate needs two clear states stacked above the f_152600_ block: the
                // landing position and the one above it, both passing m_60795_.
                if (level.m_8055_(landing).m_60795_() && level.m_8055_(landing.m_7494_()).m_60795_()) {
                    if (!isBlockOccupiedByResting(pos, mob)) {
                        // The m_7949_ copy is stored rather than the loop variable.
                        candidates.add(pos.m_7949_());
                    }
                }
            }
        }

        if (candidates.isEmpty()) return null;
        // The pick uses the mob's own random source with the list size as the bound. An empty scan
        // returns null instead.
        return candidates.get(mob.m_217043_().m_188503_(candidates.size()));
    }

    /**
     * Checks if a block is considered unsafe for landing.
     */
    public static boolean isDangerousBlockToLand(BlockPos pos, Level level) {
        // Only the block type is compared, never its properties, and a match against any one of
        // the seven listed blocks makes the position dangerous.
        BlockState state = level.m_8055_(pos);
        return state.m_60713_(Blocks.f_49991_) ||
                state.m_60713_(Blocks.f_50083_) ||
                state.m_60713_(Blocks.f_50084_) ||
                state.m_60713_(Blocks.f_50683_) ||
                state.m_60713_(Blocks.f_50684_) ||
                state.m_60713_(Blocks.f_50450_) ||
                state.m_60713_(Blocks.f_50128_);
    }
}
