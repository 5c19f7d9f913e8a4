// Stand-in for the Paper API's org.bukkit.FireworkEffect: a firework explosion, here just its colours.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FireworkEffect {

    private final List<Color> colors;

    private FireworkEffect(List<Color> colors) {
        this.colors = List.copyOf(colors);
    }

    @NotNull
    public static Builder builder() {
        return new Builder();
    }

    @NotNull
    public List<Color> getColors() {
        return colors;
    }

    @Override
    public boolean equals(Object o) {
        // Only colours exist and are compared here; the Paper class also has fade colours, a type,
        // flicker and trail.
        return o instanceof FireworkEffect other && colors.equals(other.colors);
    }

    @Override
    public int hashCode() {
        return colors.hashCode();
    }

    public static final class Builder {

        private final List<Color> colors = new ArrayList<>();

        Builder() {
        }

        @NotNull
        public Builder withColor(@NotNull Color color) {
            colors.add(color);
            return this;
        }

        @NotNull
        public FireworkEffect build() {
            if (colors.isEmpty()) {
                throw new IllegalStateException("Firework effect must have at least one color");
            }
            return new FireworkEffect(colors);
        }
    }
}
