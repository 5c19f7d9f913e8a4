// Stand-in for the Paper API's org.bukkit.potion.PotionEffectType: the vanilla status effects by id, key and Bukkit name.
package org.bukkit.potion;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Keyed;
import org.bukkit.NamespacedKey;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import standin.StandInPotionEffectType;

public abstract class PotionEffectType implements Keyed {

    private static final Map<Integer, PotionEffectType> BY_ID = new HashMap<>();
    private static final Map<String, PotionEffectType> BY_NAME = new HashMap<>();

    public static final PotionEffectType SPEED = register(1, "speed", "SPEED");
    public static final PotionEffectType SLOW = register(2, "slowness", "SLOW");
    public static final PotionEffectType FAST_DIGGING = register(3, "haste", "FAST_DIGGING");
    public static final PotionEffectType SLOW_DIGGING = register(4, "mining_fatigue", "SLOW_DIGGING");
    public static final PotionEffectType INCREASE_DAMAGE = register(5, "strength", "INCREASE_DAMAGE");
    public static final PotionEffectType HEAL = register(6, "instant_health", "HEAL");
    public static final PotionEffectType HARM = register(7, "instant_damage", "HARM");
    public static final PotionEffectType JUMP = register(8, "jump_boost", "JUMP");
    public static final PotionEffectType CONFUSION = register(9, "nausea", "CONFUSION");
    public static final PotionEffectType REGENERATION = register(10, "regeneration", "REGENERATION");
    public static final PotionEffectType DAMAGE_RESISTANCE = register(11, "resistance", "DAMAGE_RESISTANCE");
    public static final PotionEffectType FIRE_RESISTANCE = register(12, "fire_resistance", "FIRE_RESISTANCE");
    public static final PotionEffectType WATER_BREATHING = register(13, "water_breathing", "WATER_BREATHING");
    public static final PotionEffectType INVISIBILITY = register(14, "invisibility", "INVISIBILITY");
    public static final PotionEffectType BLINDNESS = register(15, "blindness", "BLINDNESS");
    public static final PotionEffectType NIGHT_VISION = register(16, "night_vision", "NIGHT_VISION");
    public static final PotionEffectType HUNGER = register(17, "hunger", "HUNGER");
    public static final PotionEffectType WEAKNESS = register(18, "weakness", "WEAKNESS");
    public static final PotionEffectType POISON = register(19, "poison", "POISON");
    public static final PotionEffectType WITHER = register(20, "wither", "WITHER");
    public static final PotionEffectType HEALTH_BOOST = register(21, "health_boost", "HEALTH_BOOST");
    public static final PotionEffectType ABSORPTION = register(22, "absorption", "ABSORPTION");
    public static final PotionEffectType SATURATION = register(23, "saturation", "SATURATION");
    public static final PotionEffectType GLOWING = register(24, "glowing", "GLOWING");
    public static final PotionEffectType LEVITATION = register(25, "levitation", "LEVITATION");
    public static final PotionEffectType LUCK = register(26, "luck", "LUCK");
    public static final PotionEffectType UNLUCK = register(27, "unluck", "UNLUCK");
    public static final PotionEffectType SLOW_FALLING = register(28, "slow_falling", "SLOW_FALLING");
    public static final PotionEffectType CONDUIT_POWER = register(29, "conduit_power", "CONDUIT_POWER");
    public static final PotionEffectType DOLPHINS_GRACE = register(30, "dolphins_grace", "DOLPHINS_GRACE");
    public static final PotionEffectType BAD_OMEN = register(31, "bad_omen", "BAD_OMEN");
    public static final PotionEffectType HERO_OF_THE_VILLAGE = register(32, "hero_of_the_village", "HERO_OF_THE_VILLAGE");
    public static final PotionEffectType DARKNESS = register(33, "darkness", "DARKNESS");

    /**
     * Here each type is built and indexed when this class loads, whereas Bukkit resolves the
     * constants from effects that the server itself registers.
     */
    private static PotionEffectType register(int id, String key, String name) {
        PotionEffectType type = new StandInPotionEffectType(id, NamespacedKey.minecraft(key), name);
        BY_ID.put(id, type);
        BY_NAME.put(name, type);
        return type;
    }

    public abstract int getId();

    @NotNull
    public abstract String getName();

    @Nullable
    public static PotionEffectType getById(int id) {
        return BY_ID.get(id);
    }

    @Nullable
    public static PotionEffectType getByName(@NotNull String name) {
        return BY_NAME.get(name.toUpperCase(Locale.ENGLISH));
    }
}
