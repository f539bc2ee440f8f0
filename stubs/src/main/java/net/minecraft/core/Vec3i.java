// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.core;

public class Vec3i {
    private final int x;
    private final int y;
    private final int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }
    public Vec3i m_121955_(Vec3i other) { return m_7918_(other.x, other.y, other.z); }

    public Vec3i m_7918_(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new Vec3i(x + dx, y + dy, z + dz);
    }

    public Vec3i m_7494_() { return m_6630_(1); }
    public Vec3i m_6630_(int n) { return m_7918_(0, n, 0); }
    @Override
    public boolean equals(Object o) { return o instanceof Vec3i v && v.x == x && v.y == y && v.z == z; }
    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }
    /**
     * Gives "x y z", whereas the game's Vec3i prints a toStringHelper form such as BlockPos{x=1,
     * y=2, z=3}.
     */
    @Override
    public String toString() { return x + " " + y + " " + z; }
}
