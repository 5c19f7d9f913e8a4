/*
 * Builds placeholders for a block break event from two nested results: the breaking player's
 * PlayerFunction placeholder and the broken block's BlockFunction placeholder. Each sits under a
 * prefix merged from the caller's prefix with "player" or "block".
 */
package com.rendarix.mortiscore.placeholders.functions.events;

import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.Prefix;
import com.rendarix.mortiscore.placeholders.functions.BlockFunction;
import com.rendarix.mortiscore.placeholders.functions.PlayerFunction;
import com.rendarix.mortiscore.placeholders.manager.PlaceholderFunction;

import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakEventFunction extends PlaceholderFunction<BlockBreakEvent> {

    @Override
    public String getDefaultPrefix() {
        // Gives no default prefix of its own; every key here comes from the nested functions under
        // merged prefixes.
        return null;
    }

    @Override
    protected Placeholder getPlaceholderAbstract(Prefix prefix, BlockBreakEvent e) {
        Placeholder placeholder = new Placeholder();
        placeholder.addPlaceholder(new PlayerFunction().getPlaceholder(prefix.getMergedPrefix("player"), e.getPlayer()));
        placeholder.addPlaceholder(new BlockFunction().getPlaceholder(prefix.getMergedPrefix("block"), e.getBlock()));
        return placeholder;
    }
}
