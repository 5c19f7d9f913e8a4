/*
 * Carries the setting of an item into a menu slot: the holder, the slot, the configured menu item
 * and the stack. Holder, slot and menu item are fixed once built.
 */
package com.rendarix.mortiscore.menus.events;

import com.rendarix.mortiscore.menus.CustomMenu;
import com.rendarix.mortiscore.menus.MenuHolder;
import com.rendarix.mortiscore.menus.MenuItem;
import com.rendarix.mortiscore.placeholders.Placeholder;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.inventory.ItemStack;

@Getter
public class CustomMenuItemSetEvent extends CustomMenuEvent {

    private final MenuHolder holder;
    private final int slot;
    private final MenuItem menuItem;
    /**
     * Only this field has a setter, so a listener may swap the stack while the other fields stay
     * as constructed.
     */
    @Setter
    private ItemStack item;

    public CustomMenuItemSetEvent(MenuHolder holder, int slot, MenuItem menuItem, ItemStack item, Placeholder placeholder) {
        super(placeholder);
        this.holder = holder;
        this.slot = slot;
        this.menuItem = menuItem;
        this.item = item;
    }

    @Override
    public CustomMenu getCustomMenu() {
        return holder.getMenu();
    }
}
