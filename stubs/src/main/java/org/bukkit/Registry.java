// Stand-in for the Paper API's org.bukkit.Registry: the server's lookup tables of keyed game objects.
package org.bukkit;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.trim.TrimMaterial;
import org.bukkit.inventory.meta.trim.TrimPattern;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import standin.StandInRegistry;
import standin.StandInTrimMaterial;
import standin.StandInTrimPattern;

public interface Registry<T extends Keyed> extends Iterable<T> {

    Registry<Enchantment> ENCHANTMENT = new StandInRegistry<>(Enchantment.values());

    /**
     * These lists are fixed here, whereas the server fills these registries from game data,
     * datapack entries included.
     */
    Registry<TrimMaterial> TRIM_MATERIAL = new StandInRegistry<>(StandInTrimMaterial::new,
            "quartz", "iron", "netherite", "redstone", "copper", "gold", "emerald", "diamond", "lapis", "amethyst");

    Registry<TrimPattern> TRIM_PATTERN = new StandInRegistry<>(StandInTrimPattern::new,
            "sentry", "dune", "coast", "wild", "ward", "eye", "vex", "tide", "snout", "rib", "spire", "wayfinder",
            "shaper", "silence", "raiser", "host");

    @Nullable
    T get(@NotNull NamespacedKey key);
}
