// Stand-in for the Paper API's org.bukkit.block.BlockState: a snapshot of a block that can be written back.
package org.bukkit.block;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.data.BlockData;
import org.bukkit.inventory.ItemStack;

public interface BlockState {

    Material getType();

    void setType(Material type);

    BlockData getBlockData();

    void setBlockData(BlockData data);

    Location getLocation();

    Collection<ItemStack> getDrops();

    Collection<ItemStack> getDrops(ItemStack tool);
}
