/*
 * Event carrying the custom item that broke, together with the Bukkit PlayerItemBreakEvent that
 * triggered it and its placeholder. Unlike the interact and place events, it is not cancellable.
 */
package com.rendarix.mortiscore.items.events;

import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.placeholders.Placeholder;

import lombok.Getter;

import org.bukkit.event.player.PlayerItemBreakEvent;

@Getter
public class CustomItemBreakEvent extends CustomItemEvent {

    private final PlayerItemBreakEvent bukkitEvent;

    public CustomItemBreakEvent(CustomItem customItem, PlayerItemBreakEvent bukkitEvent, Placeholder placeholder) {
        super(customItem, placeholder);
        this.bukkitEvent = bukkitEvent;
    }
}
