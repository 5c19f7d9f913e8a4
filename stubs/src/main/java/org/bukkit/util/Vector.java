// Stand-in for the Paper API's org.bukkit.util.Vector: a 3D vector.
package org.bukkit.util;

public class Vector {

    /**
     * The coordinates are fixed here, whereas Bukkit's Vector changes in place through its
     * setters.
     */
    private final double x;
    private final double y;
    private final double z;

    public Vector() {
        this(0, 0, 0);
    }

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}
