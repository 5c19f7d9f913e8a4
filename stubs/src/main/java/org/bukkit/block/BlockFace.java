// Stand-in for the Paper API's org.bukkit.block.BlockFace: the faces of a block.
package org.bukkit.block;

public enum BlockFace {
    NORTH,
    EAST,
    SOUTH,
    WEST,
    UP,
    DOWN,
    SELF
}
