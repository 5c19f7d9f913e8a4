// Stand-in for the Paper API's org.bukkit.block.Biome: the biomes of a world (a common subset).
package org.bukkit.block;

public enum Biome {
    PLAINS,
    FOREST,
    DESERT,
    OCEAN
}
