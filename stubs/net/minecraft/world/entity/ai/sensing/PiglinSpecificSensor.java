// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.StandInMixins;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class PiglinSpecificSensor {
    /** Original check (soul fire, soul campfire or tagged piglin_repellents), then the mod's mixin handlers at RETURN. */
    public static boolean isValidRepellent(ServerLevel level, BlockPos pos) {
        BlockState s = level.m_8055_(pos);
        Boolean found = s.m_60713_(Blocks.f_50084_) || s.m_60713_(Blocks.f_50684_) || s.m_204336_(BlockTags.f_13042_);
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("isValidRepellent", true, found);
        StandInMixins.applyReturn(PiglinSpecificSensor.class, "isValidRepellent", new Object[]{level, pos}, cir);
        return cir.getReturnValue();
    }
}
