/*
 * Narrows the menu executor to one menu item and a slot; MenuListener builds it for each click on
 * a found item, filling the slot from the raw slot.
 */
package com.rendarix.mortiscore.menus.executors;

import com.rendarix.mortiscore.menus.MenuHolder;
import com.rendarix.mortiscore.menus.MenuItem;

import lombok.Getter;

import org.bukkit.OfflinePlayer;

@Getter
public class MenuItemExecutor extends MenuExecutor {

    private final MenuItem menuItem;
    private final int slot;

    public MenuItemExecutor(OfflinePlayer offlinePlayer, MenuHolder holder, MenuItem menuItem, int slot) {
        super(offlinePlayer, holder);
        this.menuItem = menuItem;
        this.slot = slot;
    }

}
