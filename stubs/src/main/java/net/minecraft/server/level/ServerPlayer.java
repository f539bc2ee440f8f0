// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl f_8906_;
    public final MinecraftServer f_8924_;

    public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid) {
        super(level);
        this.f_8924_ = server;
        this.uuid = uuid;
    }

    /**
     * Only moves the player between the two levels' entity lists and sets position and rotation,
     * with none of the packets or dimension-change handling Minecraft does.
     */
    public void m_8999_(ServerLevel target, double x, double y, double z, float yRot, float xRot) {
        m_9236_().removeEntity(this);
        setLevel(target);
        target.m_7967_(this);
        setPos(x, y, z);
        setRot(yRot, xRot);
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        if (f_8906_ != null) f_8906_.received.add((actionBar ? "action bar: " : "chat: ") + message.getString());
    }

    @Override
    public void m_213846_(Component message) { m_5661_(message, false); }
}
