// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    @Override
    public BlockPos m_121955_(Vec3i other) { return m_7918_(other.m_123341_(), other.m_123342_(), other.m_123343_()); }

    @Override
    public BlockPos m_7918_(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    @Override
    public BlockPos m_7494_() { return m_6630_(1); }
    @Override
    public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }
}
