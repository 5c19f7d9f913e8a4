// Stand-in for the Paper API's org.bukkit.entity.ThrownPotion: a thrown potion (only named in XSeries's XPotion signatures).
package org.bukkit.entity;

public interface ThrownPotion extends Entity {
}
