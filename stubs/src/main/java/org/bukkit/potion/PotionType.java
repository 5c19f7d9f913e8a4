// Stand-in for the Paper API's org.bukkit.potion.PotionType: base potion kinds.
package org.bukkit.potion;

public enum PotionType {
    UNCRAFTABLE,
    WATER
}
