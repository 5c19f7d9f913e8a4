/*
 * Carries a custom block placement along with the Bukkit place event that caused it, so listeners
 * can read both; the cancelled flag comes from the parent event.
 */
package com.rendarix.mortiscore.blocks.events;

import com.rendarix.mortiscore.blocks.CustomBlock;
import com.rendarix.mortiscore.placeholders.Placeholder;

import lombok.Getter;

import org.bukkit.event.Cancellable;
import org.bukkit.event.block.BlockPlaceEvent;

@Getter
public class CustomBlockPlaceEvent extends CustomBlockEvent implements Cancellable {

    private final BlockPlaceEvent bukkitEvent;

    public CustomBlockPlaceEvent(CustomBlock customBlock, BlockPlaceEvent bukkitEvent, Placeholder placeholder) {
        super(customBlock, placeholder);
        this.bukkitEvent = bukkitEvent;
    }
}
