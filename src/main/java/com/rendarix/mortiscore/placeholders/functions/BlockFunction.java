/*
 * Turns a Bukkit block into a Placeholder of text replacements, each stored under a key built by
 * the given Prefix. It covers the block's material, block data string, biome, redstone power,
 * humidity, temperature and three light readings. It also merges in the location keys produced by
 * LocationFunction.
 */
package com.rendarix.mortiscore.placeholders.functions;

import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.Prefix;
import com.rendarix.mortiscore.placeholders.manager.PlaceholderFunction;

import org.bukkit.block.Block;

public class BlockFunction extends PlaceholderFunction<Block> {

    @Override
    public String getDefaultPrefix() {
        return "block";
    }

    @Override
    protected Placeholder getPlaceholderAbstract(Prefix prefix, Block value) {
        Placeholder placeholder = new Placeholder();
        // Enum constant names are used as they stand, so a stone block gives "STONE" and a plains
        // biome gives "PLAINS".
        placeholder.addReplacement(prefix.get("type"), value.getType().name());
        placeholder.addReplacement(prefix.get("data"), value.getBlockData().getAsString());
        placeholder.addReplacement(prefix.get("biome"), value.getBiome().name());
        placeholder.addReplacement(prefix.get("power"), String.valueOf(value.getBlockPower()));
        placeholder.addReplacement(prefix.get("humidity"), String.valueOf(value.getHumidity()));
        placeholder.addReplacement(prefix.get("temperature"), String.valueOf(value.getTemperature()));
        placeholder.addReplacement(prefix.get("light_level"), String.valueOf(value.getLightLevel()));
        placeholder.addReplacement(prefix.get("light_fromsky"), String.valueOf(value.getLightFromSky()));
        placeholder.addReplacement(prefix.get("light_fromblocks"), String.valueOf(value.getLightFromBlocks()));
        // The location keys come from a new LocationFunction under prefix.getMergedPrefix() rather
        // than that class's default "location" prefix. addPlaceholder merges them into this
        // result.
        placeholder.addPlaceholder(new LocationFunction().getPlaceholder(prefix.getMergedPrefix(), value.getLocation()));
        return placeholder;
    }
}
