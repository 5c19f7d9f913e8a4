// Stand-in for the Paper API's org.bukkit.block.banner.Pattern: one coloured layer of a banner.
package org.bukkit.block.banner;

import java.util.Objects;

import org.bukkit.DyeColor;
import org.jetbrains.annotations.NotNull;

/**
 * Unlike Bukkit's Pattern, this stub has no getColor, getPattern or serialization.
 */
public class Pattern {

    private final DyeColor color;
    private final PatternType pattern;

    public Pattern(@NotNull DyeColor color, @NotNull PatternType pattern) {
        this.color = color;
        this.pattern = pattern;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Pattern other && color == other.color && pattern == other.pattern;
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, pattern);
    }

    @Override
    public String toString() {
        return color + ":" + pattern;
    }
}
