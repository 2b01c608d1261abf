// Stand-in for Minecraft's RandomSource, used only to build and run the mod here: a seeded random.
package net.minecraft.util;

import java.util.Random;

public final class RandomSource {
    private final Random random;

    private RandomSource(long seed) {
        this.random = new Random(seed);
    }

    public static RandomSource m_216335_(long seed) {
        return new RandomSource(seed);
    }

    public boolean m_188499_() {
        return this.random.nextBoolean();
    }

    public double m_188500_() {
        return this.random.nextDouble();
    }

    public float m_188501_() {
        return this.random.nextFloat();
    }

    public int m_188503_(int bound) {
        return this.random.nextInt(bound);
    }

    public long m_188505_() {
        return this.random.nextLong();
    }
}
