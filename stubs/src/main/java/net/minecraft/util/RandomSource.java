// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int m_188503_(int bound);

    boolean m_188499_();

    float m_188501_();

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override
            public int m_188503_(int bound) { return random.nextInt(bound); }
            @Override
            public boolean m_188499_() { return random.nextBoolean(); }
            @Override
            public float m_188501_() { return random.nextFloat(); }
        };
    }
}
