// Stand-in for Forge 47, not the real thing.
package net.minecraftforge.event;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    /**
     * Has no START or END phase, unlike Forge's server tick event.
     */
    public static class ServerTickEvent extends TickEvent {
        private final MinecraftServer server;

        public ServerTickEvent(MinecraftServer server) { this.server = server; }

        public MinecraftServer getServer() { return server; }
    }
}
