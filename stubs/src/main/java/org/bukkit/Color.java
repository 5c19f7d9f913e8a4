// Stand-in for the Paper API's org.bukkit.Color: an RGB colour.
package org.bukkit;

import org.jetbrains.annotations.NotNull;

public final class Color {

    private final int red;
    private final int green;
    private final int blue;

    private Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @NotNull
    public static Color fromRGB(int red, int green, int blue) {
        checkComponent("Red", red);
        checkComponent("Green", green);
        checkComponent("Blue", blue);
        return new Color(red, green, blue);
    }

    @NotNull
    public static Color fromRGB(int rgb) {
        if ((rgb >> 24) != 0) {
            throw new IllegalArgumentException("Extraneous data in: " + Integer.toHexString(rgb));
        }
        return new Color(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF);
    }

    private static void checkComponent(String name, int value) {
        if (value < 0 || value > 255) {
            throw new IllegalArgumentException(name + " is not between 0-255: " + value);
        }
    }

    public int asRGB() {
        return red << 16 | green << 8 | blue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color other && asRGB() == other.asRGB();
    }

    @Override
    public int hashCode() {
        return asRGB();
    }

    /**
     * Gives the components as decimals joined by commas, so red is "255,0,0", unlike Bukkit's
     * Color, which prints a bracketed hexadecimal form.
     */
    @Override
    public String toString() {
        return red + "," + green + "," + blue;
    }
}
