/*
 * Bridges the server's inventory events to custom menus by spotting inventories whose holder is a
 * MenuHolder. A close fires a close event, then runs the menu's own close handling with the
 * event's placeholder. A click in a menu is cancelled, fires a click event, then finds the menu
 * item at the slot and runs it. Drags over a menu are cancelled outright, and inventories with any
 * other holder pass through untouched.
 */
package com.rendarix.mortiscore.menus.manager;

import com.rendarix.mortiscore.menus.MenuHolder;
import com.rendarix.mortiscore.menus.MenuItem;
import com.rendarix.mortiscore.menus.events.CustomMenuClickEvent;
import com.rendarix.mortiscore.menus.events.CustomMenuCloseEvent;
import com.rendarix.mortiscore.menus.executors.MenuExecutor;
import com.rendarix.mortiscore.menus.executors.MenuItemExecutor;
import com.rendarix.mortiscore.placeholders.Placeholder;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;

public class MenuListener implements Listener {

    /**
     * Returns null for any inventory not backed by a MenuHolder, and every handler below returns
     * early on that null.
     */
    private MenuHolder getMenuHolder(Inventory inventory) {
        if (inventory.getHolder() instanceof MenuHolder holder)
            return holder;
        return null;
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        MenuHolder holder = getMenuHolder(e.getInventory());
        if (holder == null) return;

        // The cast assumes only players close or click inventories.
        Player player = (Player) e.getPlayer();
        MenuExecutor executor = new MenuExecutor(player, holder);

        CustomMenuCloseEvent event = new CustomMenuCloseEvent(player, holder, new Placeholder(player));
        // The event is fired first, so the placeholder read back from it is the one the menu's
        // close handling receives.
        event.callEvent();

        holder.getMenu().execute(e, executor, event.getPlaceholder());
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // The clicked inventory is null when the click lands outside the window, so there is no
        // slot to resolve.
        if (e.getClickedInventory() == null) return;


        // A shift-click in the player's own inventory could move items into a menu on top, and a
        // double-click there could collect the menu's items to the cursor. Both are cancelled, and
        // the holder check below then returns.
        if (e.isShiftClick() || e.getAction() == InventoryAction.COLLECT_TO_CURSOR) {
            MenuHolder holder = getMenuHolder(e.getInventory());
            if (holder == null) return;
            e.setCancelled(true);
        }

        MenuHolder holder = getMenuHolder(e.getClickedInventory());
        if (holder == null) return;

        // Cancelling before any lookup means no item can be taken from a menu slot, even when that
        // slot has no menu item.
        e.setCancelled(true);

        Player player = (Player) e.getWhoClicked();
        CustomMenuClickEvent event = new CustomMenuClickEvent(player, holder, e.getSlot(), new Placeholder(player));
        event.callEvent();

        // A null menu item means nothing is set up for this slot for this player, so the click
        // stays cancelled and does nothing more.
        MenuItem menuItem = holder.getMenu().getMenuItem(e.getSlot(), new MenuExecutor(player, holder), event.getPlaceholder());
        if (menuItem == null) return;

        menuItem.execute(e, new MenuItemExecutor(player, holder, menuItem, e.getRawSlot()), event.getPlaceholder());
    }

    @EventHandler
    public void onDrag(InventoryDragEvent e) {
        // Drags are cancelled whenever the top inventory is a menu, even when the drag covers only
        // the player's own slots.
        MenuHolder holder = getMenuHolder(e.getInventory());
        if (holder == null) return;
        e.setCancelled(true);
    }

}
