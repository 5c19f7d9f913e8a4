/*
 * Carries a click on a custom menu: the player, the menu's holder and the clicked slot, with the
 * placeholder kept by the base event. The menu itself is always read through the holder.
 */
package com.rendarix.mortiscore.menus.events;

import com.rendarix.mortiscore.menus.CustomMenu;
import com.rendarix.mortiscore.menus.MenuHolder;
import com.rendarix.mortiscore.placeholders.Placeholder;

import lombok.Getter;

import org.bukkit.entity.Player;

@Getter
public class CustomMenuClickEvent extends CustomMenuEvent {

    private final Player player;
    private final MenuHolder holder;
    /**
     * Filled by MenuListener from the click's slot, while the item executor gets the raw slot.
     */
    private final int slot;

    public CustomMenuClickEvent(Player player, MenuHolder holder, int slot, Placeholder placeholder) {
        super(placeholder);
        this.player = player;
        this.holder = holder;
        this.slot = slot;
    }

    @Override
    public CustomMenu getCustomMenu() {
        return holder.getMenu();
    }
}
