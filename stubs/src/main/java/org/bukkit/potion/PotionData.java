// Stand-in for the Paper API's org.bukkit.potion.PotionData: the base potion of a potion item.
package org.bukkit.potion;

import org.jetbrains.annotations.NotNull;

public final class PotionData {

    private final PotionType type;

    public PotionData(@NotNull PotionType type) {
        this.type = type;
    }

    @NotNull
    public PotionType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PotionData other && type == other.type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.name();
    }
}
