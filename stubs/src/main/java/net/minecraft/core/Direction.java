// Stand-in for Minecraft's Direction: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    public enum Axis { X, Y, Z }

    private final int dx, dy, dz, data2d;

    Direction(int dx, int dy, int dz, int data2d) { this.dx = dx; this.dy = dy; this.dz = dz; this.data2d = data2d; }

    public int m_122429_() { return dx; } // getStepX
    public int m_122430_() { return dy; } // getStepY
    public int m_122431_() { return dz; } // getStepZ

    /** getOpposite */
    public Direction m_122424_() {
        return switch (this) {
            case DOWN -> UP; case UP -> DOWN; case NORTH -> SOUTH; case SOUTH -> NORTH; case WEST -> EAST; case EAST -> WEST;
        };
    }

    /** getClockWise (seen from above); vertical directions have none */
    public Direction m_122427_() {
        if (data2d < 0) throw new IllegalStateException("No clockwise direction for " + this);
        return m_122407_(data2d + 1);
    }

    /** getCounterClockWise */
    public Direction m_122428_() {
        if (data2d < 0) throw new IllegalStateException("No counter-clockwise direction for " + this);
        return m_122407_(data2d + 3);
    }

    /** getAxis */
    public Axis m_122434_() { return dx != 0 ? Axis.X : dy != 0 ? Axis.Y : Axis.Z; }

    /** get2DDataValue: SOUTH 0, WEST 1, NORTH 2, EAST 3, vertical -1 */
    public int m_122416_() { return data2d; }

    /** from2DDataValue */
    public static Direction m_122407_(int value) {
        return switch (Math.floorMod(value, 4)) { case 0 -> SOUTH; case 1 -> WEST; case 2 -> NORTH; default -> EAST; };
    }

    /** fromYRot: horizontal direction faced at that yaw (0 = south, 90 = west) */
    public static Direction m_122364_(double yRot) {
        return m_122407_((int) Math.floor(yRot / 90.0 + 0.5));
    }

    /** toYRot */
    public float m_122435_() { return (data2d & 3) * 90.0F; }

    /** getName */
    public String m_122433_() { return name().toLowerCase(java.util.Locale.ROOT); }

    @Override public String toString() { return m_122433_(); }
}
