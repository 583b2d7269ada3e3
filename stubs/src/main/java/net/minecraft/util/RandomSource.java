// Stand-in for Minecraft's RandomSource: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.util;

import java.util.Random;

/** Random numbers backed by java.util.Random. */
public interface RandomSource {
    /** create */
    static RandomSource m_216327_() {
        return of(new Random());
    }

    private static RandomSource of(Random random) {
        return new RandomSource() {
            @Override public int m_188503_(int bound) { return random.nextInt(bound); }
            @Override public int m_188502_() { return random.nextInt(); }
            @Override public long m_188505_() { return random.nextLong(); }
            @Override public float m_188501_() { return random.nextFloat(); }
            @Override public double m_188500_() { return random.nextDouble(); }
            @Override public boolean m_188499_() { return random.nextBoolean(); }
            @Override public void m_188584_(long seed) { random.setSeed(seed); }
        };
    }

    /** nextInt(bound) */
    int m_188503_(int bound);
    /** nextInt */
    int m_188502_();
    /** nextLong */
    long m_188505_();
    /** nextFloat */
    float m_188501_();
    /** nextDouble */
    double m_188500_();
    /** nextBoolean */
    boolean m_188499_();
    /** setSeed */
    void m_188584_(long seed);
}
