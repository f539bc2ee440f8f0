// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;

public class ServerGamePacketListenerImpl {
    public final List<String> received = new ArrayList<>();

    /**
     * Records the text of title and subtitle packets only, and drops every other packet unseen.
     */
    public void m_9829_(Packet<?> packet) {
        if (packet instanceof ClientboundSetTitleTextPacket title) received.add("title: " + title.text().getString());
        if (packet instanceof ClientboundSetSubtitleTextPacket sub) received.add("subtitle: " + sub.text().getString());
    }
}
