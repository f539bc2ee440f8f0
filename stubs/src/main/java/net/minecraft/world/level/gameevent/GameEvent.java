// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class GameEvent {
    /**
     * Unnamed and unregistered, unlike Minecraft's registered game events.
     */
    public static final GameEvent f_157778_ = new GameEvent();

    public record Context(Entity sourceEntity, BlockState affectedState) {
        public static Context m_223717_(Entity source) { return new Context(source, null); }
    }
}
