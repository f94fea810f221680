/*
 * Extends the piglin sensor's repellent test at its return point so that a lit rose gold bulb also
 * makes it answer true; the hook can only turn a false result into true, never the reverse.
 */
package com.brarifen.fables.mixin;

import com.brarifen.fables.block.RoseGoldBulbBlock;
import com.brarifen.fables.registry.FablesModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.sensing.PiglinSpecificSensor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PiglinSpecificSensor.class)
public class MixinPiglinSpecificSensor {
    // A lit rose gold bulb also counts as a piglin repellent.
    @Inject(method = "isValidRepellent", at = @At("RETURN"), cancellable = true)
    private static void fables$isRoseGoldBulbRepellent(ServerLevel level, BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        // A true result from the vanilla check is kept as is, so the bulb lookup runs only for
        // positions the vanilla check rejected.
        if(cir.getReturnValue()) return;
        if(level.m_8055_(pos).m_60713_(FablesModBlocks.ROSE_GOLD_BULB.get()) && level.m_8055_(pos).m_61143_(RoseGoldBulbBlock.LIT)) {
            System.out.println("Rose Gold Bulb repellent detected!");
            cir.setReturnValue(true);
        }
    }
}
