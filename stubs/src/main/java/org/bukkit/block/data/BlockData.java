// Stand-in for the Paper API's org.bukkit.block.data.BlockData: a block type with its block states.
package org.bukkit.block.data;

import org.bukkit.Material;
import org.jetbrains.annotations.NotNull;

public interface BlockData extends Cloneable {

    @NotNull
    Material getMaterial();

    @NotNull
    String getAsString();

    @NotNull
    BlockData clone();
}
