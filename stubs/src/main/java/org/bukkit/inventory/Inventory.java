// Stand-in for the Paper API's org.bukkit.inventory.Inventory: slots of item stacks with a holder and viewers.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.HumanEntity;

public interface Inventory {

    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    ItemStack[] getContents();

    ItemStack[] getStorageContents();

    int firstEmpty();

    List<HumanEntity> getViewers();

    InventoryHolder getHolder();
}
