/*
 * Provides the shared menu lifecycle: build a MenuHolder and its inventory, fill each slot with
 * the item chosen for it, then open it for a player behind open conditions. Subclasses supply
 * size, title and per-slot item choice, and every item placement goes through a
 * CustomMenuItemSetEvent so listeners can change the stack.
 */
package com.rendarix.mortiscore.menus;

import com.rendarix.mortiscore.menus.events.CustomMenuItemSetEvent;
import com.rendarix.mortiscore.menus.executors.MenuExecutor;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.utils.EventableContainer;
import com.rendarix.mortiscore.utils.Keyed;
import com.rendarix.mortiscore.utils.Placeholderable;

import java.util.List;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public abstract class CustomMenu extends EventableContainer implements Keyed, Placeholderable, com.rendarix.mortiscore.utils.Cloneable {

    public abstract int getSize(Placeholder placeholder);

    public abstract Component getTitle(Placeholder placeholder);

    public abstract MenuItem getMenuItem(int slot, MenuExecutor executor, Placeholder placeholder);

    public abstract List<MenuItem> getMenuItems();

    public MenuHolder createHolder(OfflinePlayer player, Placeholder placeholder) {
        MenuHolder holder = new MenuHolder(this, placeholder);
        MenuExecutor executor = new MenuExecutor(player, holder);
        this.update(executor, placeholder);
        return holder;
    }

    public Inventory createInventory(MenuHolder holder, Placeholder placeholder) {
        // Passing the holder makes the Bukkit inventory report it as its InventoryHolder, so a
        // menu inventory can be recognised from the inventory alone.
        return Bukkit.createInventory(holder, this.getSize(placeholder), this.getTitle(placeholder));
    }

    public void update(MenuExecutor executor, Placeholder placeholder) {
        for (int slot = 0; slot < this.getSize(placeholder); slot++) {
            MenuItem item = this.getMenuItem(slot, executor, placeholder);
            // Slots with no chosen item are skipped and keep whatever they held.
            if (item == null) {
                continue;
            }
            this.setItem(executor.getHolder(), slot, item, placeholder);
        }
    }

    public MenuHolder open(Player player, Placeholder placeholder) {
        MenuHolder holder = this.createHolder(player, placeholder);
        if (!holder.open(player, placeholder)) {
            // By here the holder and its inventory already exist; null only tells the caller that
            // the open conditions failed.
            return null;
        }
        return holder;
    }

    public void setItem(MenuHolder holder, int slot, MenuItem menuItem, Placeholder placeholder) {
        CustomMenuItemSetEvent event = new CustomMenuItemSetEvent(holder, slot, menuItem, menuItem.getItem(placeholder), placeholder);
        event.callEvent();
        // The stack from the event, possibly changed by listeners, is placed rather than the one
        // the item produced.
        holder.getInventory().setItem(slot, event.getItem());
    }
}
