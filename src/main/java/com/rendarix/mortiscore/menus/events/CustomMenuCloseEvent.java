/*
 * Carries the closing of a custom menu: the player and the menu's holder, with the placeholder
 * kept by the base event. The menu comes from the holder, not from a field.
 */
package com.rendarix.mortiscore.menus.events;

import com.rendarix.mortiscore.menus.CustomMenu;
import com.rendarix.mortiscore.menus.MenuHolder;
import com.rendarix.mortiscore.placeholders.Placeholder;

import lombok.Getter;

import org.bukkit.entity.Player;

@Getter
public class CustomMenuCloseEvent extends CustomMenuEvent {

    private final Player player;
    private final MenuHolder holder;

    public CustomMenuCloseEvent(Player player, MenuHolder holder, Placeholder placeholder) {
        super(placeholder);
        this.player = player;
        this.holder = holder;
    }

    @Override
    public CustomMenu getCustomMenu() {
        return holder.getMenu();
    }
}
