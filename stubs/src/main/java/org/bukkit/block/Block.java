// Stand-in for the Paper API's org.bukkit.block.Block: one block of a world.
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.data.BlockData;
import org.bukkit.inventory.ItemStack;

public interface Block {

    Material getType();

    void setType(Material type);

    BlockData getBlockData();

    void setBlockData(BlockData data, boolean applyPhysics);

    BlockState getState();

    Chunk getChunk();

    Location getLocation();

    int getX();

    int getY();

    int getZ();

    Biome getBiome();

    int getBlockPower();

    double getTemperature();

    double getHumidity();

    byte getLightLevel();

    byte getLightFromSky();

    byte getLightFromBlocks();

    boolean breakNaturally(ItemStack tool);
}
