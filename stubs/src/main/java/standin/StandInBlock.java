// Stand-in for the Paper server's block: one block of a stand-in world, with its type and block data.
package standin;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.data.BlockData;
import org.bukkit.inventory.ItemStack;

public class StandInBlock implements Block {

    private final StandInWorld world;
    private final int x;
    private final int y;
    private final int z;
    private Material type;
    private BlockData data;

    public StandInBlock(StandInWorld world, int x, int y, int z, Material type) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.type = type;
    }

    @Override
    public Material getType() {
        return type;
    }

    @Override
    public void setType(Material type) {
        write(type, null);
    }

    @Override
    public BlockData getBlockData() {
        return data != null ? data.clone() : Bukkit.createBlockData(type);
    }

    @Override
    public void setBlockData(BlockData data, boolean applyPhysics) {
        write(data.getMaterial(), data.clone());
    }

    // Every change of the block goes through here; a change of type is shown as the server would log it.
    private void write(Material type, BlockData data) {
        Material old = this.type;
        this.type = type;
        this.data = data;
        if (old != type) StandInServer.log("block " + x + " " + y + " " + z + " set to " + type);
    }

    BlockData getStoredData() {
        return data;
    }

    @Override
    public BlockState getState() {
        return StandInBlockState.of(this);
    }

    @Override
    public Chunk getChunk() {
        return world.getChunkAt(this);
    }

    @Override
    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public int getZ() {
        return z;
    }

    @Override
    public Biome getBiome() {
        return Biome.PLAINS;
    }

    @Override
    public int getBlockPower() {
        return 0;
    }

    // The temperature and humidity of the plains biome, the only one of the flat world.
    @Override
    public double getTemperature() {
        return 0.8;
    }

    @Override
    public double getHumidity() {
        return 0.4;
    }

    @Override
    public byte getLightLevel() {
        return (byte) Math.max(getLightFromSky(), getLightFromBlocks());
    }

    // Open sky above the ground, darkness under it; nothing in the flat world gives light of its own.
    @Override
    public byte getLightFromSky() {
        return (byte) (y >= StandInWorld.GROUND ? 15 : 0);
    }

    @Override
    public byte getLightFromBlocks() {
        return 0;
    }

    @Override
    public boolean breakNaturally(ItemStack tool) {
        if (type.isAir()) return false;
        List<ItemStack> drops = drops(type);
        setType(Material.AIR);
        Location center = getLocation().add(0.5, 0.5, 0.5);
        for (ItemStack drop : drops) world.dropItemNaturally(center, drop);
        return true;
    }

    /**
     * A block drops one item of its own type; air and blocks that are no item drop nothing.
     */
    static List<ItemStack> drops(Material type) {
        if (type.isAir() || !type.isItem()) return List.of();
        return List.of(new ItemStack(type));
    }
}
