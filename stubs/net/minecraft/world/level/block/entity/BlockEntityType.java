// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Unlike the game's type, this stub offers no create or validity check, so the factory and blocks
 * are never read.
 */
public class BlockEntityType<T extends BlockEntity> {
    private final BlockEntitySupplier<? extends T> factory;
    private final Set<Block> validBlocks;
    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) { this.factory = factory; this.validBlocks = validBlocks; }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> { T m_155267_(BlockPos pos, BlockState state); }

    public static class Builder<T extends BlockEntity> {
        private final BlockEntitySupplier<? extends T> factory;
        private final Set<Block> blocks;
        private Builder(BlockEntitySupplier<? extends T> f, Set<Block> b) { factory = f; blocks = b; }
        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> f, Block... blocks) { return new Builder<>(f, Set.of(blocks)); }
        /** The data fixer type is unused here. */
        public BlockEntityType<T> m_58966_(Object dataFixerType) { return new BlockEntityType<>(factory, blocks); }
    }
}
