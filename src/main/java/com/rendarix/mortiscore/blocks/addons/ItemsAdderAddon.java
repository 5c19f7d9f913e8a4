/*
 * Adapts a block defined in the ItemsAdder plugin to the CustomBlock contract by delegating to the
 * ItemsAdder API object it wraps. Placeholders are accepted but never used, since the wrapped
 * block has fixed values. Items and placed blocks are recognised by comparing namespaced IDs.
 * Giving and dropping both hand out the block's own item stack through ItemUtils.
 */
package com.rendarix.mortiscore.blocks.addons;

import com.rendarix.mortiscore.blocks.CustomBlock;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.utils.ItemUtils;
import com.rendarix.mortiscore.utils.Key;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@Getter
@Setter
public class ItemsAdderAddon extends CustomBlock {

    private Key key;
    private dev.lone.itemsadder.api.CustomBlock block;

    public ItemsAdderAddon(Key key, dev.lone.itemsadder.api.CustomBlock block){
        this.key = key;
        this.block = block;
    }

    /**
     * Left empty on purpose: nothing in this type reads a placeholder.
     */
    @Override
    public void setPlaceholder(Placeholder placeholder) {
    }

    @Override
    public List<ItemStack> getDrops(Placeholder placeholder) {
        return block.getLoot(true);
    }

    @Override
    public List<ItemStack> getDrops(ItemStack tool, Placeholder placeholder) {
        return block.getLoot(tool, true);
    }

    @Override
    public boolean isBlock(ItemStack item, Placeholder placeholder) {
        // byItemStack yields null for an item that is not an ItemsAdder block; that case counts as
        // no match.
        dev.lone.itemsadder.api.CustomBlock itemBlock = dev.lone.itemsadder.api.CustomBlock.byItemStack(item);
        if(itemBlock == null) return false;
        return itemBlock.getNamespacedID().equals(block.getNamespacedID());
    }

    @Override
    public boolean isBlock(Block block, Placeholder placeholder) {
        // Looks up which ItemsAdder block sits at this world block; a null result means it is not
        // a custom block, so no match.
        dev.lone.itemsadder.api.CustomBlock placedBlock = dev.lone.itemsadder.api.CustomBlock.byAlreadyPlaced(block);
        if(placedBlock == null) return false;
        return placedBlock.getNamespacedID().equals(this.block.getNamespacedID());
    }

    @Override
    public void give(Player player, Placeholder placeholder) {
        ItemUtils.give(player, block.getItemStack());
    }

    @Override
    public void give(Player player, int amount, Placeholder placeholder) {
        // Gives one stack per iteration, so an amount of zero or less gives nothing.
        for(int i = 0; i < amount; i++){
            ItemUtils.give(player, block.getItemStack());
        }
    }

    @Override
    public void remove(Block block) {
        dev.lone.itemsadder.api.CustomBlock.remove(block.getLocation());
    }

    @Override
    public void setBlock(Block block, Placeholder placeholder) {
        this.block.place(block.getLocation());
    }

    @Override
    public void drop(Location location, Placeholder placeholder) {
        // Drops the block's item rather than its loot, so these overloads differ from getDrops.
        ItemUtils.drop(location, block.getItemStack());
    }

    @Override
    public void drop(Location location, ItemStack tool, Placeholder placeholder) {
        // The tool is not used; the result is the same as the overload without a tool.
        ItemUtils.drop(location, block.getItemStack());
    }

    @Override
    public ItemsAdderAddon clone() {
        // Unlike CoreBlock, the clone keeps the same key and the same wrapped block reference, so
        // it shares identity with the original.
        ItemsAdderAddon clone = (ItemsAdderAddon) super.clone();
        clone.key = this.key;
        clone.block = this.block;
        return clone;
    }
}
