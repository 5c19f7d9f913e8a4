// Stand-in for the Paper API's org.bukkit.inventory.meta.BlockStateMeta: the block state (e.g. a spawner) carried by an item.
package org.bukkit.inventory.meta;

import org.bukkit.block.BlockState;
import org.jetbrains.annotations.NotNull;

public interface BlockStateMeta extends ItemMeta {

    @NotNull
    BlockState getBlockState();

    void setBlockState(@NotNull BlockState blockState);
}
