/*
 * Holds BlockData either directly or as a block data string. getObjectAbstract fills the string in
 * from placeholders and parses it with Bukkit.createBlockData.
 */
package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringAbstract;

import org.bukkit.Bukkit;
import org.bukkit.block.data.BlockData;

public class PlaceholderBlockData extends PlaceholderStringAbstract<BlockData> {

    public PlaceholderBlockData(BlockData originalObject) {
        super(originalObject, null);
    }

    public PlaceholderBlockData(String rawObject) throws ConfigException {
        super(rawObject);
    }

    @Override
    protected BlockData getObjectAbstract(Placeholder placeholder) {
        // createBlockData throws IllegalArgumentException when the filled-in text is not valid
        // block data. For example, "minecraft:oak_stairs[facing=north]" parses but a misspelt
        // material does not.
        return Bukkit.createBlockData(placeholder.setPlaceholders(getRawObject()));
    }

}
