/*
 * Writes block data into an item's meta and checks it, covering both BlockDataMeta and
 * BlockStateMeta items. The data is held in a PlaceholderBlockData, built from a BlockData or
 * parsed from the configuration section's string. It is resolved against a Placeholder at each set
 * or check.
 */
package com.rendarix.mortiscore.items.properties.meta;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.items.properties.Property;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderBlockData;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.block.BlockState;
import org.bukkit.block.data.BlockData;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BlockDataMeta;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class BlockDataProperty extends Property {

    /**
     * Holds the block data or its unresolved form; clone replaces it with a copy for the new
     * property, so the two do not share it.
     */
    @Getter
    @Setter
    private PlaceholderBlockData placeholderBlockData;

    public BlockDataProperty(BlockData blockData) {
        this.placeholderBlockData = new PlaceholderBlockData(blockData);
    }

    public BlockDataProperty(String id, MortisCore core, JavaPlugin javaPlugin, ConfigurationSection configurationSection) throws ConfigException {
        super(id, core, javaPlugin, configurationSection);
        this.placeholderBlockData = new PlaceholderBlockData(getString(configurationSection));
    }

    public boolean isProperty(ItemMeta meta) {
        return (meta instanceof BlockDataMeta || meta instanceof BlockStateMeta);
    }

    @Override
    public void setProperty(ItemStack item, Placeholder placeholder) {
        BlockDataMeta meta = (BlockDataMeta) item.getItemMeta();
        setBlockData(meta, this.placeholderBlockData.getObject(placeholder));
        item.setItemMeta(meta);
    }

    public boolean hasProperty(ItemStack item, boolean strict, Placeholder placeholder) {
        return hasProperty(item.getItemMeta(), strict, this.placeholderBlockData.getObject(placeholder));
    }

    /**
     * Only BlockStateMeta items are compared; for any other meta the check returns true whatever
     * the strict flag or the wanted data. In strict mode the block state's data must equal the
     * wanted data.
     */
    public boolean hasProperty(ItemMeta meta, boolean strict, BlockData blockData) {
        if (meta instanceof BlockStateMeta) {
            if (strict) {
                return ((BlockStateMeta) meta).getBlockState().getBlockData().equals(blockData);
            } else {
                return ((BlockDataMeta) meta).hasBlockData();
            }
        }
        return true;
    }

    /**
     * Both branches run for a meta that implements both interfaces. For BlockStateMeta the state
     * is fetched, changed and set back, because the data is changed on the state object and only
     * reaches the meta through setBlockState.
     */
    private void setBlockData(ItemMeta meta, BlockData blockData) {
        if (meta instanceof BlockDataMeta blockDataMeta) {
            blockDataMeta.setBlockData(blockData);
        }
        if (meta instanceof BlockStateMeta blockStateMeta) {
            BlockState blockState = blockStateMeta.getBlockState();
            blockState.setBlockData(blockData);
            blockStateMeta.setBlockState(blockState);
        }
    }

    @Override
    public BlockDataProperty clone() {
        BlockDataProperty clone = (BlockDataProperty) super.clone();
        clone.setPlaceholderBlockData((PlaceholderBlockData) this.placeholderBlockData.clone());
        return clone;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        this.placeholderBlockData.setPlaceholder(placeholder);
    }

    @Override
    public boolean containsPlaceholder() {
        return this.placeholderBlockData.containsPlaceholder();
    }
}
