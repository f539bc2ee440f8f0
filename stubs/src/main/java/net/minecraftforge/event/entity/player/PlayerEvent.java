// Stand-in for Forge 47, not the real thing.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
    public PlayerEvent(Player player) { super(player); }
    @Override
    public Player getEntity() { return (Player) super.getEntity(); }

    public static class Clone extends PlayerEvent {
        private final Player original;

        /**
         * wasDeath is dropped, whereas Forge exposes it through isWasDeath.
         */
        public Clone(Player newPlayer, Player oldPlayer, boolean wasDeath) {
            super(newPlayer);
            this.original = oldPlayer;
        }

        public Player getOriginal() { return original; }
    }

    public static class PlayerRespawnEvent extends PlayerEvent {
        /**
         * endConquered is dropped, unlike Forge's isEndConquered.
         */
        public PlayerRespawnEvent(Player player, boolean endConquered) { super(player); }
    }
}
