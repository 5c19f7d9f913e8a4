// Stand-in for the Paper server's spawner block state: a block state that also holds the spawned entity type.
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.EntityType;

public class StandInCreatureSpawner extends StandInBlockState implements CreatureSpawner {

    private EntityType spawned;

    StandInCreatureSpawner(Location location, Material type, BlockData data) {
        super(location, type, data);
    }

    @Override
    public EntityType getSpawnedType() {
        return spawned;
    }

    @Override
    public void setSpawnedType(EntityType type) {
        this.spawned = type;
    }
}
