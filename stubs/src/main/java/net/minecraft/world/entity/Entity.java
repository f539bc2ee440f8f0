// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private Level level;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private boolean removed;
    private final CompoundTag persistentData = new CompoundTag();
    protected UUID uuid = UUID.randomUUID();
    protected float height;
    public float f_19789_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() { return level; }
    public void setLevel(Level level) { this.level = level; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public final double m_20185_() { return x; }
    public final double m_20186_() { return y; }
    public final double m_20189_() { return z; }
    public double m_20227_(double fraction) { return y + height * fraction; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public UUID m_20148_() { return uuid; }
    public EntityType<?> m_6095_() { return type; }
    public MinecraftServer m_20194_() { return level == null ? null : level.m_7654_(); }
    public final boolean m_213877_() { return removed; }
    /**
     * Only sets the removed flag, and the entity stays in its level's list, unlike Minecraft,
     * which also takes the entity out of its level.
     */
    public final void m_146870_() { removed = true; }

    public CompoundTag getPersistentData() { return persistentData; }
    public void m_213846_(Component message) {
    }
}
