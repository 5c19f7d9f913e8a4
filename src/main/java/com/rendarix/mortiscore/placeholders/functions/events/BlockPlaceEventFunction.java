/*
 * Builds placeholders for a block place event from six nested results, plus the hand that was
 * used. The six are the player, the event block, the placed block, the block it was placed
 * against, the replaced block state and the item in hand, each under its own name merged into the
 * caller's prefix.
 */
package com.rendarix.mortiscore.placeholders.functions.events;

import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.Prefix;
import com.rendarix.mortiscore.placeholders.functions.BlockFunction;
import com.rendarix.mortiscore.placeholders.functions.BlockStateFunction;
import com.rendarix.mortiscore.placeholders.functions.ItemFunction;
import com.rendarix.mortiscore.placeholders.functions.PlayerFunction;
import com.rendarix.mortiscore.placeholders.manager.PlaceholderFunction;

import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlaceEventFunction extends PlaceholderFunction<BlockPlaceEvent> {

    @Override
    public String getDefaultPrefix() {
        return null;
    }

    @Override
    protected Placeholder getPlaceholderAbstract(Prefix prefix, BlockPlaceEvent e) {
        Placeholder placeholder = new Placeholder();
        placeholder.addPlaceholder(new PlayerFunction().getPlaceholder(prefix.getMergedPrefix("player"), e.getPlayer()));
        placeholder.addPlaceholder(new BlockFunction().getPlaceholder(prefix.getMergedPrefix("block"), e.getBlock()));
        // Each block-like result gets a different name in getMergedPrefix, so its keys stay apart
        // from the others'.
        placeholder.addPlaceholder(new BlockFunction().getPlaceholder(prefix.getMergedPrefix("placed_block"), e.getBlockPlaced()));
        placeholder.addPlaceholder(new BlockFunction().getPlaceholder(prefix.getMergedPrefix("against_block"), e.getBlockAgainst()));
        placeholder.addPlaceholder(new BlockStateFunction().getPlaceholder(prefix.getMergedPrefix("replaced_state"), e.getBlockReplacedState()));
        placeholder.addPlaceholder(new ItemFunction().getPlaceholder(prefix.getMergedPrefix("item"), e.getItemInHand()));
        // The "hand" key is passed as a literal rather than through prefix, so it stays the same
        // whatever prefix the caller gives. Its value is the slot's enum name, such as "HAND" or
        // "OFF_HAND".
        placeholder.addPlaceholder(new Placeholder("hand", e.getHand().name()));
        return placeholder;

    }
}
