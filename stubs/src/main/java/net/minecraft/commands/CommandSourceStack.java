// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.commands;

import java.util.function.Consumer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

/**
 * Feedback goes to a plain string consumer, whereas the game's source stack sends Component
 * messages to its command source.
 */
public record CommandSourceStack(ServerLevel level, Vec3 position, int permission, Consumer<String> feedback) {
    public CommandSourceStack m_81325_(int permission) {
        return new CommandSourceStack(level, position, permission, feedback);
    }

    public CommandSourceStack m_81327_(ServerLevel level) {
        return new CommandSourceStack(level, position, permission, feedback);
    }

    public CommandSourceStack m_81348_(Vec3 position) {
        return new CommandSourceStack(level, position, permission, feedback);
    }
}
