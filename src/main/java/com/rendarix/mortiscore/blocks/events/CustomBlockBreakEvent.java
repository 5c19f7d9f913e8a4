/*
 * Carries a custom block break along with the Bukkit break event that caused it, so listeners can
 * read both; the cancelled flag comes from the parent event.
 */
package com.rendarix.mortiscore.blocks.events;

import com.rendarix.mortiscore.blocks.CustomBlock;
import com.rendarix.mortiscore.placeholders.Placeholder;

import lombok.Getter;

import org.bukkit.event.block.BlockBreakEvent;

@Getter
public class CustomBlockBreakEvent extends CustomBlockEvent {

    private final BlockBreakEvent bukkitEvent;

    public CustomBlockBreakEvent(CustomBlock customBlock, BlockBreakEvent bukkitEvent, Placeholder placeholder) {
        super(customBlock, placeholder);
        this.bukkitEvent = bukkitEvent;
    }
}
