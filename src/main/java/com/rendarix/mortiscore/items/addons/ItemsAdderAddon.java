/*
 * Adapts an ItemsAdder CustomStack to the CustomItem contract. Items are identified by their
 * ItemsAdder namespaced id, and the amount is taken from the stored stack. The placeholder is
 * ignored by every method.
 */
package com.rendarix.mortiscore.items.addons;

import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.utils.Key;

import dev.lone.itemsadder.api.CustomStack;

import lombok.Getter;

import org.bukkit.inventory.ItemStack;

@Getter
public class ItemsAdderAddon extends CustomItem {

    private Key key;

    private CustomStack stack;

    public ItemsAdderAddon(Key key, CustomStack stack) {
        this.key = key;
        this.stack = stack;
    }

    @Override
    public boolean isItem(ItemStack item, boolean ignoreAmount, Placeholder placeholder) {
        // byItemStack returns null for items ItemsAdder does not own, so those items fail the
        // match.
        CustomStack newStack = CustomStack.byItemStack(item);
        if (newStack != null && newStack.getNamespacedID().equals(stack.getNamespacedID())) {
            // Without ignoreAmount, the candidate's amount must equal the stored stack's amount,
            // for example 16 against 16.
            return ignoreAmount || newStack.getItemStack().getAmount() == getAmount(placeholder);
        }
        return false;
    }

    @Override
    public int getAmount(Placeholder placeholder) {
        return stack.getItemStack().getAmount();
    }

    @Override
    public ItemStack getItem(Placeholder placeholder) {
        // Unlike HeadDatabaseAddon, this returns what getItemStack gives without cloning it here.
        return stack.getItemStack();
    }

    @Override
    public ItemsAdderAddon clone() {
        ItemsAdderAddon clone = (ItemsAdderAddon) super.clone();
        clone.key = this.key;
        // The clone shares the same CustomStack reference.
        clone.stack = this.stack;
        return clone;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {

    }
}
