/*
 * Holds a fixed ItemStack under a Key as a CustomItem, comparing against that stack and handing
 * out copies of it. The placeholder plays no part.
 */
package com.rendarix.mortiscore.items.addons;

import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.utils.Key;

import lombok.Getter;

import org.bukkit.inventory.ItemStack;

@Getter
public class HeadDatabaseAddon extends CustomItem {

    private Key key;

    private ItemStack item;

    public HeadDatabaseAddon(Key key, ItemStack item) {
        this.key = key;
        this.item = item;
    }

    @Override
    public boolean isItem(ItemStack item, boolean ignoreAmount, Placeholder placeholder) {
        // isSimilar ignores stack size while equals also requires the same amount, so a stack of 5
        // matches a stored stack of 1 only when ignoreAmount is true.
        if (ignoreAmount) return this.item.isSimilar(item);
        return this.item.equals(item);
    }

    @Override
    public int getAmount(Placeholder placeholder) {
        return item.getAmount();
    }

    @Override
    public ItemStack getItem(Placeholder placeholder) {
        // A copy is returned so callers cannot change the stored stack.
        return item.clone();
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {

    }

    @Override
    public HeadDatabaseAddon clone() {
        HeadDatabaseAddon clone = (HeadDatabaseAddon) super.clone();
        clone.key = this.key;
        // The stack is copied, so the clone and the original never share a mutable ItemStack.
        clone.item = this.item.clone();
        return clone;
    }

}
