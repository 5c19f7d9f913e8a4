// Stand-in for the Paper server's block state: a snapshot of a stand-in block's type and data (or of no block, for item metas).
package standin;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.block.data.BlockData;
import org.bukkit.inventory.ItemStack;

public class StandInBlockState implements BlockState {

    private final Location location;
    private Material type;
    private BlockData data;

    StandInBlockState(Location location, Material type, BlockData data) {
        this.location = location;
        this.type = type;
        this.data = data;
    }

    /**
     * Only a spawner gets a state class of its own here; Paper returns a matching subclass for
     * each block entity, such as chests and signs.
     */
    static StandInBlockState of(StandInBlock block) {
        if (block.getType() == Material.SPAWNER) return new StandInCreatureSpawner(block.getLocation(), block.getType(), block.getStoredData());
        return new StandInBlockState(block.getLocation(), block.getType(), block.getStoredData());
    }

    /**
     * A state of no placed block, as an item's meta holds it.
     */
    public static StandInBlockState create(Material type) {
        if (type == Material.SPAWNER) return new StandInCreatureSpawner(null, type, null);
        return new StandInBlockState(null, type, null);
    }

    @Override
    public Material getType() {
        return type;
    }

    @Override
    public void setType(Material type) {
        this.type = type;
        this.data = null;
    }

    @Override
    public BlockData getBlockData() {
        return data != null ? data.clone() : Bukkit.createBlockData(type);
    }

    @Override
    public void setBlockData(BlockData data) {
        this.type = data.getMaterial();
        this.data = data.clone();
    }

    @Override
    public Location getLocation() {
        if (location == null) throw new IllegalStateException("The blockState must be placed");
        return location.clone();
    }

    @Override
    public Collection<ItemStack> getDrops() {
        return StandInBlock.drops(type);
    }

    /**
     * The tool is ignored and each block gives one item of its own type, whereas Paper's drops
     * come from the block's loot table and the tool used.
     */
    @Override
    public Collection<ItemStack> getDrops(ItemStack tool) {
        return StandInBlock.drops(type);
    }
}
