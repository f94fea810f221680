// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public record GameEvent(String name) {
    public static final GameEvent f_157794_ = new GameEvent("block_destroy"), f_157806_ = new GameEvent("eat");

    public record Context(Entity sourceEntity, BlockState affectedState) {
        public static Context m_223717_(Entity e) { return new Context(e, null); }
        public static Context m_223719_(Entity e, BlockState s) { return new Context(e, s); }
    }
}
