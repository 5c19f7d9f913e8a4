// Stand-in for the Paper API's org.bukkit.entity.Item: an item stack lying in a world.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item extends Entity {

    ItemStack getItemStack();
}
