// Stand-in for the Paper API's org.bukkit.potion.PotionEffect: an effect type with duration and amplifier.
package org.bukkit.potion;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class PotionEffect {

    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean particles;
    private final boolean icon;

    public PotionEffect(@NotNull PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles, boolean icon) {
        if (type == null) {
            throw new IllegalArgumentException("effect type cannot be null");
        }
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.particles = particles;
        this.icon = icon;
    }

    public PotionEffect(@NotNull PotionEffectType type, int duration, int amplifier) {
        // Ambient defaults to true here, while Bukkit's three-argument constructor makes the
        // effect non-ambient, with particles and icon shown.
        this(type, duration, amplifier, true, true, true);
    }

    @NotNull
    public PotionEffectType getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public boolean isAmbient() {
        return ambient;
    }

    public boolean hasParticles() {
        return particles;
    }

    public boolean hasIcon() {
        return icon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PotionEffect other)) {
            return false;
        }
        return type.equals(other.type) && duration == other.duration && amplifier == other.amplifier
                && ambient == other.ambient && particles == other.particles && icon == other.icon;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, duration, amplifier, ambient, particles, icon);
    }

    @Override
    public String toString() {
        // Ambient effects print like any other here, whereas Bukkit wraps their duration and
        // amplifier in parentheses.
        return type.getName() + ":" + duration + "t-x" + amplifier;
    }
}
