/*
 * Base for custom crafting recipes: subclasses test a 3x3 crafting matrix and produce the matrix
 * left after crafting, and clone() gives a field-by-field copy.
 */
package com.rendarix.mortiscore.items.recipe;

import com.rendarix.mortiscore.placeholders.Placeholder;

import org.bukkit.inventory.ItemStack;

public abstract class CustomRecipe implements Cloneable {

    public abstract boolean isRecipe(ItemStack[] matrix, Placeholder placeholder);

    public abstract ItemStack[] craft(ItemStack[] matrix, Placeholder placeholder);

    @Override
    public CustomRecipe clone() {
        try {
            return (CustomRecipe) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

}
