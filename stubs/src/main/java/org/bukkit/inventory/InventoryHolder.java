// Stand-in for the Paper API's org.bukkit.inventory.InventoryHolder: what owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {

    Inventory getInventory();
}
