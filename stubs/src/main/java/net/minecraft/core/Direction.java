// Stand-in for Minecraft's Direction: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    private final int dx, dy, dz;

    Direction(int dx, int dy, int dz, int data2d) { this.dx = dx; this.dy = dy; this.dz = dz; }

    public int m_122429_() { return dx; } // getStepX
    public int m_122430_() { return dy; } // getStepY
    public int m_122431_() { return dz; } // getStepZ

    /** getOpposite */
    public Direction m_122424_() {
        return switch (this) {
            case DOWN -> UP; case UP -> DOWN; case NORTH -> SOUTH; case SOUTH -> NORTH; case WEST -> EAST; case EAST -> WEST;
        };
    }

    /** from2DDataValue */
    public static Direction m_122407_(int value) {
        return switch (Math.floorMod(value, 4)) { case 0 -> SOUTH; case 1 -> WEST; case 2 -> NORTH; default -> EAST; };
    }

    /** fromYRot: horizontal direction faced at that yaw (0 = south, 90 = west) */
    public static Direction m_122364_(double yRot) {
        return m_122407_((int) Math.floor(yRot / 90.0 + 0.5));
    }

    /** getName */
    public String m_122433_() { return name().toLowerCase(java.util.Locale.ROOT); }

    @Override public String toString() { return m_122433_(); }
}
