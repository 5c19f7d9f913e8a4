/*
 * Carries a custom block interaction along with the Bukkit interact event that caused it, so
 * listeners can read both; the cancelled flag comes from the parent event.
 */
package com.rendarix.mortiscore.blocks.events;

import com.rendarix.mortiscore.blocks.CustomBlock;
import com.rendarix.mortiscore.placeholders.Placeholder;

import lombok.Getter;

import org.bukkit.event.player.PlayerInteractEvent;

@Getter
public class CustomBlockInteractEvent extends CustomBlockEvent {

    private final PlayerInteractEvent bukkitEvent;

    public CustomBlockInteractEvent(CustomBlock customBlock, PlayerInteractEvent bukkitEvent, Placeholder placeholder) {
        super(customBlock, placeholder);
        this.bukkitEvent = bukkitEvent;
    }
}
