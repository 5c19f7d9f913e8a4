// Stand-in for the Paper API's org.bukkit.event.inventory.InventoryEvent: an event about an inventory view.
package org.bukkit.event.inventory;

import java.util.List;

import org.bukkit.entity.HumanEntity;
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

    public List<HumanEntity> getViewers() {
        return view.getTopInventory().getViewers();
    }

    public InventoryView getView() {
        return view;
    }
}
