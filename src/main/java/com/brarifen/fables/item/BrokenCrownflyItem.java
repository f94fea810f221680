package com.brarifen.fables.item;

import com.brarifen.fables.api.util.FablesUtil;
import com.brarifen.fables.entity.CrownflyEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Item form of a broken crownfly. Using it places a crownfly entity in the BROKEN state and uses
 * up one item.
 */
public class BrokenCrownflyItem extends Item {
    public BrokenCrownflyItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level world, Player user, InteractionHand usedHand) {
        ItemStack itemStack = user.getItemInHand(usedHand);
        BlockHitResult result = getPlayerPOVHitResult(world, user, ClipContext.Fluid.NONE);
        // The spawn point is one block above the block the player is looking at. Fluids are
        // ignored by the ray, and with no block in reach the item is not used.
        if (result.m_6662_() == HitResult.Type.MISS) return InteractionResultHolder.pass(itemStack);
        BlockPos pos = result.getBlockPos().above();
        // Only the server spawns the entity and shrinks the stack. Both sides still report
        // success.
        if (!world.isClientSide) {
            FablesUtil.spawnFromItem(world, itemStack, pos, user, CrownflyEntity.CrownflyState.BROKEN);
            itemStack.shrink(1);
        }

        return InteractionResultHolder.success(itemStack);
    }
}
