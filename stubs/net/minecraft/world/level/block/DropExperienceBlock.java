// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DropExperienceBlock extends Block {
    public final IntProvider xpRange;
    public DropExperienceBlock(BlockBehaviour.Properties p, IntProvider xp) { super(p); xpRange = xp; }
}
