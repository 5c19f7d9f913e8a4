/*
 * Carries the opening of a custom menu for a player, with the menu's holder and the placeholder
 * kept by the base event. The menu is read through the holder.
 */
package com.rendarix.mortiscore.menus.events;

import com.rendarix.mortiscore.menus.CustomMenu;
import com.rendarix.mortiscore.menus.MenuHolder;
import com.rendarix.mortiscore.placeholders.Placeholder;

import lombok.Getter;

import org.bukkit.entity.Player;

@Getter
public class CustomMenuOpenEvent extends CustomMenuEvent {

    private final Player player;
    private final MenuHolder holder;

    public CustomMenuOpenEvent(Player player, MenuHolder holder, Placeholder placeholder) {
        super(placeholder);
        this.player = player;
        this.holder = holder;
    }

    @Override
    public CustomMenu getCustomMenu() {
        return holder.getMenu();
    }
}
