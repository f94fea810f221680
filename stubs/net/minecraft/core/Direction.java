// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0, Axis.Y, -1), UP(0, 1, 0, Axis.Y, -1), NORTH(0, 0, -1, Axis.Z, 2),
    SOUTH(0, 0, 1, Axis.Z, 0), WEST(-1, 0, 0, Axis.X, 1), EAST(1, 0, 0, Axis.X, 3);

    private final int dx, dy, dz, data2d;
    private final Axis axis;
    Direction(int dx, int dy, int dz, Axis axis, int data2d) { this.dx = dx; this.dy = dy; this.dz = dz; this.axis = axis; this.data2d = data2d; }
    public int m_122429_() { return dx; }
    public int m_122430_() { return dy; }
    public int m_122431_() { return dz; }
    public Axis m_122434_() { return axis; }
    public Direction m_122424_() { return values()[ordinal() ^ 1]; }
    /** Turned 90 degrees clockwise seen from above (NORTH, EAST, SOUTH, WEST); vertical ones stay. */
    public Direction m_122427_() { return axis == Axis.Y ? this : m_122364_(m_122435_() + 90); }
    public Direction m_122428_() { return axis == Axis.Y ? this : m_122364_(m_122435_() - 90); }
    public float m_122435_() { return (data2d & 3) * 90; }
    /** The horizontal direction a yaw looks at: 0 south, 90 west, 180 north, 270 east. */
    public static Direction m_122364_(double yRot) { int d = (int) Math.floor(yRot / 90.0 + 0.5) & 3; return d == 0 ? SOUTH : d == 1 ? WEST : d == 2 ? NORTH : EAST; }
    public enum Axis { X, Y, Z }
}
