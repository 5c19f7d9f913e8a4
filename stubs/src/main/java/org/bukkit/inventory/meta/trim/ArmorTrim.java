// Stand-in for the Paper API's org.bukkit.inventory.meta.trim.ArmorTrim: a trim material with a trim pattern.
package org.bukkit.inventory.meta.trim;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class ArmorTrim {

    private final TrimMaterial material;
    private final TrimPattern pattern;

    public ArmorTrim(@NotNull TrimMaterial material, @NotNull TrimPattern pattern) {
        if (material == null || pattern == null) {
            throw new IllegalArgumentException("ArmorTrim material and pattern cannot be null");
        }
        this.material = material;
        this.pattern = pattern;
    }

    @NotNull
    public TrimMaterial getMaterial() {
        return material;
    }

    @NotNull
    public TrimPattern getPattern() {
        return pattern;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArmorTrim other)) {
            return false;
        }
        return material.equals(other.material) && pattern.equals(other.pattern);
    }

    @Override
    public int hashCode() {
        return Objects.hash(material, pattern);
    }

    @Override
    public String toString() {
        return material.getKey().getKey() + ":" + pattern.getKey().getKey();
    }
}
