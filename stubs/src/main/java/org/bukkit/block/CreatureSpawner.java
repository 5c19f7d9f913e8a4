// Stand-in for the Paper API's org.bukkit.block.CreatureSpawner: the state of a spawner block.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public interface CreatureSpawner extends BlockState {

    EntityType getSpawnedType();

    void setSpawnedType(EntityType type);
}
