/*
 * Matches and crafts a recipe whose ingredients may sit in any slots. Both isRecipe and craft work
 * on a copy of the ingredient list: each non-null stack claims the first remaining ingredient it
 * matches with enough amount, and the check succeeds only when every stack claimed one and no
 * ingredient is left over.
 */
package com.rendarix.mortiscore.items.recipe;

import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.placeholders.Placeholder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;

import org.bukkit.inventory.ItemStack;

@Getter
public class ShapelessRecipe extends CustomRecipe {

    private List<CustomItem> ingredients = new ArrayList<>();

    @Override
    public boolean isRecipe(ItemStack[] matrix, Placeholder placeholder) {
        List<CustomItem> ingredients = new ArrayList<>(this.ingredients);
        for(ItemStack item : matrix) {
            if(item == null) continue;
            boolean matched = false;
            Iterator<CustomItem> iterator = ingredients.iterator();
            while (iterator.hasNext()) {
                CustomItem ingredient = iterator.next();
                if (!ingredient.isItem(item, true, placeholder)) continue;
                int amountRequired = ingredient.getAmount(placeholder);
                int amount = item.getAmount();
                if (amount >= amountRequired) {
                    // Removing from the working copy stops one ingredient being claimed twice; the
                    // match is first-fit in list order with no backtracking.
                    iterator.remove();
                    matched = true;
                    break;
                }
            }
            if (matched) continue;
            return false;
        }


        // For ingredients [A needing 2, B needing 1] and a matrix with a stack of 3 A and a stack
        // of 1 B, each stack claims one, the list empties and the result is true.
        return ingredients.isEmpty();
    }

    /**
     * Unlike isRecipe this indexes slots 0 to 8, so the matrix needs nine entries; slots without a
     * stack stay null in the result, and null is returned on any mismatch.
     */
    @Override
    public ItemStack[] craft(ItemStack[] matrix, Placeholder placeholder) {
        ItemStack[] newMatrix = new ItemStack[9];
        List<CustomItem> ingredients = new ArrayList<>(this.ingredients);
        for(int i = 0; i < 9; i++) {
            ItemStack item = matrix[i];
            if(item == null) continue;
            boolean matched = false;
            Iterator<CustomItem> iterator = ingredients.iterator();
            while (iterator.hasNext()) {
                CustomItem ingredient = iterator.next();
                if(!ingredient.isItem(item, true, placeholder)) continue;
                int amountRequired = ingredient.getAmount(placeholder);
                int amount = item.getAmount();
                if(amount < amountRequired) continue;
                ItemStack cloned = item.clone();
                cloned.setAmount(amount - amountRequired);
                newMatrix[i] = cloned;
                iterator.remove();
                matched = true;
                break;
            }
            if(matched) continue;
            return null;
        }
        if(!ingredients.isEmpty()) return null;
        return newMatrix;
    }

    public void addIngredient(CustomItem item) {
        // Caps the list at nine ingredients, one per grid slot; further calls are ignored.
        if(ingredients.size() >= 9) return;
        ingredients.add(item);
    }

    @Override
    public ShapelessRecipe clone() {
        ShapelessRecipe clone = (ShapelessRecipe) super.clone();
        clone.ingredients = ingredients.stream().map(customItem -> (CustomItem) customItem.clone()).collect(Collectors.toList());
        return clone;
    }
}
