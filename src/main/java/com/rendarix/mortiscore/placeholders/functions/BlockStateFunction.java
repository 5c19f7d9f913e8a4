/*
 * Does what BlockFunction does for a captured BlockState, but reports only the material name, the
 * block data string and the location keys, all under the given Prefix.
 */
package com.rendarix.mortiscore.placeholders.functions;

import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.Prefix;
import com.rendarix.mortiscore.placeholders.manager.PlaceholderFunction;

import org.bukkit.block.BlockState;

public class BlockStateFunction extends PlaceholderFunction<BlockState> {

    @Override
    public String getDefaultPrefix() {
        return "state";
    }

    @Override
    protected Placeholder getPlaceholderAbstract(Prefix prefix, BlockState value) {
        Placeholder placeholder = new Placeholder();
        placeholder.addReplacement(prefix.get("type"), value.getType().name());
        placeholder.addReplacement(prefix.get("data"), value.getBlockData().getAsString());
        // The location comes from the state itself and is nested under prefix.getMergedPrefix(),
        // as in BlockFunction.
        placeholder.addPlaceholder(new LocationFunction().getPlaceholder(prefix.getMergedPrefix(), value.getLocation()));
        return placeholder;
    }
}
