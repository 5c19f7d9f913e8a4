// Stand-in for the Paper API's org.bukkit.inventory.meta.BlockDataMeta: block states carried by an item.
package org.bukkit.inventory.meta;

import org.bukkit.block.data.BlockData;
import org.jetbrains.annotations.NotNull;

public interface BlockDataMeta extends ItemMeta {

    boolean hasBlockData();

    void setBlockData(@NotNull BlockData blockData);
}
