// Stand-in for the server's org.bukkit.inventory.meta.BlockStateMeta: the block state (type, data, spawned mob) an item carries.
package standin;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.jetbrains.annotations.NotNull;

public class StandInBlockStateMeta extends StandInItemMeta implements BlockStateMeta {

    private final Material material;
    private boolean stateSet;
    private Material stateType;
    private BlockData stateData;
    private EntityType spawnedType;

    public StandInBlockStateMeta(Material material) {
        this.material = material;
        this.stateType = material;
    }

    /**
     * A new snapshot each call; changes reach the item through setBlockState.
     */
    @NotNull
    @Override
    public BlockState getBlockState() {
        BlockState state = StandInBlockState.create(stateType);
        if (stateData != null) {
            state.setBlockData(stateData);
        }
        if (state instanceof CreatureSpawner spawner) {
            spawner.setSpawnedType(spawnedType);
        }
        return state;
    }

    @Override
    public void setBlockState(@NotNull BlockState blockState) {
        // Any block state is accepted here; Paper throws IllegalArgumentException when the state's
        // class does not match the item's material.
        stateSet = true;
        stateType = blockState.getType();
        stateData = blockState.getBlockData();
        spawnedType = blockState instanceof CreatureSpawner spawner ? spawner.getSpawnedType() : null;
    }

    @Override
    public StandInItemMeta asMetaFor(Material material) {
        return material == this.material ? clone() : super.asMetaFor(material);
    }

    @Override
    public StandInBlockStateMeta clone() {
        StandInBlockStateMeta clone = (StandInBlockStateMeta) super.clone();
        clone.stateData = stateData == null ? null : stateData.clone();
        return clone;
    }

    @Override
    protected void write(Map<String, Object> map) {
        super.write(map);
        if (stateSet) {
            map.put("state-data", stateData.getAsString());
            if (spawnedType != null) {
                map.put("spawned-type", spawnedType.name());
            }
        }
    }

    @Override
    protected void read(Map<String, Object> map) {
        super.read(map);
        if (map.containsKey("state-data")) {
            stateSet = true;
            stateData = StandInBlockData.parse((String) map.get("state-data"));
            stateType = stateData.getMaterial();
            if (map.containsKey("spawned-type")) {
                spawnedType = EntityType.valueOf((String) map.get("spawned-type"));
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        StandInBlockStateMeta other = (StandInBlockStateMeta) o;
        return material == other.material && stateSet == other.stateSet && stateType == other.stateType
                && Objects.equals(stateData, other.stateData) && spawnedType == other.spawnedType;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Objects.hash(material, stateSet, stateType, stateData, spawnedType);
    }

    @Override
    protected void describe(List<String> parts) {
        super.describe(parts);
        if (stateSet) {
            parts.add("block-state=" + stateData.getAsString() + (spawnedType == null ? "" : " spawns " + spawnedType));
        }
    }
}
