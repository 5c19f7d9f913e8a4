// Stand-in for the Paper API's org.bukkit.event.inventory.InventoryDragEvent: a player drags the cursor's items over slots.
package org.bukkit.event.inventory;

import java.util.Map;

import org.bukkit.event.HandlerList;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryDragEvent extends InventoryInteractEvent {

    private static final HandlerList handlers = new HandlerList();

    private final ItemStack newCursor;

    /**
     * The old cursor, the drag side and the slot map are ignored here; Paper's event keeps them.
     */
    public InventoryDragEvent(InventoryView what, ItemStack newCursor, ItemStack oldCursor, boolean right, Map<Integer, ItemStack> slots) {
        super(what);
        this.newCursor = newCursor;
    }

    public ItemStack getCursor() {
        return newCursor;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
