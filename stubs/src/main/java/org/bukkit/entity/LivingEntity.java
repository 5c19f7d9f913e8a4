// Stand-in for the Paper API's org.bukkit.entity.LivingEntity: an entity with health that can die.
package org.bukkit.entity;

public interface LivingEntity extends Entity {

    Player getKiller();
}
