/*
 * Cancellable event wrapping a PlayerInteractEvent for a custom item. Lombok generates isCancelled
 * and setCancelled from the cancelled field.
 */
package com.rendarix.mortiscore.items.events;

import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.placeholders.Placeholder;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerInteractEvent;

@Getter
@Setter
public class CustomItemInteractEvent extends CustomItemEvent implements Cancellable {

    private final PlayerInteractEvent bukkitEvent;

    /**
     * Starts false; whoever handles the event must read it to decide whether to cancel the
     * interaction.
     */
    private boolean cancelled;

    public CustomItemInteractEvent(CustomItem customItem, PlayerInteractEvent bukkitEvent, Placeholder placeholder) {
        super(customItem, placeholder);
        this.bukkitEvent = bukkitEvent;
    }
}
