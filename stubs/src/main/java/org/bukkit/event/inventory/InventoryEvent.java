// Stand-in for the Paper API's org.bukkit.event.inventory.InventoryEvent: an event about an inventory view.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public abstract class InventoryEvent extends Event {

    private final InventoryView view;

    public InventoryEvent(InventoryView transaction) {
        this.view = transaction;
    }

    public Inventory getInventory() {
        return view.getTopInventory();
    }

    public InventoryView getView() {
        return view;
    }
}
