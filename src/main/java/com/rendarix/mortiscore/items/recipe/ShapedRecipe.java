/*
 * Matches and crafts a fixed 3x3 layout where each slot's character names a required ingredient
 * and blank slots must stay empty. setShape and addIngredient configure it, isRecipe checks a
 * matrix, and craft repeats the same checks while building the leftovers. Both walk slots 0 to 8
 * row by row, so the matrix needs at least nine entries.
 */
package com.rendarix.mortiscore.items.recipe;

import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.placeholders.Placeholder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

import org.bukkit.inventory.ItemStack;

public class ShapedRecipe extends CustomRecipe {

    @Getter
    private Map<Character, CustomItem> ingredientByChar = new HashMap<>();
    // 3x3 grid flattened row by row; a space marks an empty slot
    private String shape = "         ";

    private char[] getShape() {
        return shape.toCharArray();
    }

    private List<Integer> getEmptyIndexes() {
        List<Integer> indexes = new ArrayList<>();
        char[] chars = getShape();
        for(int i = 0; i < chars.length; i++) {
            char character = chars[i];
            if(character == ' ') {
                indexes.add(i);
            }
        }
        return indexes;
    }

    private List<Integer> getIndexes(char character) {
        List<Integer> indexes = new ArrayList<>();
        char[] chars = getShape();
        for(int i = 0; i < chars.length; i++) {
            if(chars[i] == character) {
                indexes.add(i);
            }
        }
        return indexes;
    }

    @Override
    public boolean isRecipe(ItemStack[] matrix, Placeholder placeholder) {
        System.out.println("isRecipe");
        char[] chars = getShape();
        for(int i = 0; i < 9; i++) {
            char character = chars[i];
            ItemStack item = matrix[i];
            if(character == ' ') {
                // A blank slot accepts only null or an air stack; anything else there rejects the
                // whole layout.
                if (item == null || item.getType().isAir()) continue;
                return false;
            }
            if(item == null) {
                return false;
            }
            CustomItem ingredient = ingredientByChar.get(character);
            // The stack must match the ingredient and hold at least its amount, so a stack of 5
            // satisfies an ingredient needing 2.
            if (item.getAmount() >= ingredient.getAmount(placeholder) && ingredient.isItem(item, true, placeholder)) {
                continue;
            }
            return false;
        }

        return true;
    }

    /**
     * Returns null when the layout does not match, otherwise a new nine-slot array with blank
     * slots left null and each filled slot holding a reduced copy of its stack; the input matrix
     * is not written to.
     */
    @Override
    public ItemStack[] craft(ItemStack[] matrix, Placeholder placeholder) {
        System.out.println("craft");
        ItemStack[] newMatrix = new ItemStack[9];
        char[] chars = getShape();
        for(int i = 0; i < 9; i++) {
            char character = chars[i];
            ItemStack item = matrix[i];
            if(character == ' ') {
                if(item == null || item.getType().isAir()) continue;
                return null;
            }
            if(item == null) {
                return null;
            }

            CustomItem ingredient = ingredientByChar.get(character);
            int amountRequired = ingredient.getAmount(placeholder);
            int amount = item.getAmount();
            if(amount < amountRequired || !ingredient.isItem(item, true, placeholder)) {
                return null;
            }

            ItemStack clone = item.clone();
            // For example a stack of 5 against a required amount of 2 leaves a copy of 3, and an
            // exact match leaves an amount of 0.
            clone.setAmount(amount - amountRequired);
            newMatrix[i] = clone;
        }
        return newMatrix;
    }

    /**
     * Takes exactly three rows of exactly three characters and joins them row by row, so ("AB ", "
     * C ", "   ") fills slots 0, 1 and 4; any other input is ignored and the old shape kept.
     */
    public void setShape(String... shape) {
        if(shape.length != 3) {
            return;
        }

        for(String row : shape) {
            if(row.length() != 3) {
                return;
            }
        }

        this.shape = shape[0] + shape[1] + shape[2];
    }

    public void addIngredient(char character, CustomItem ingredient) {
        ingredientByChar.put(character, ingredient);
    }

    public List<Character> getCharacters() {
        return new ArrayList<>(ingredientByChar.keySet());
    }

    /**
     * super.clone copies fields shallowly, so the map is rebuilt with cloned items to keep the
     * copy's ingredients separate; the shape String is immutable and can be shared.
     */
    @Override
    public ShapedRecipe clone() {
        ShapedRecipe clone = (ShapedRecipe) super.clone();
        Map<Character, CustomItem> ingredientByChar = new HashMap<>();
        for(Map.Entry<Character, CustomItem> entry : this.ingredientByChar.entrySet()) {
            ingredientByChar.put(entry.getKey(), (CustomItem) entry.getValue().clone());
        }
        clone.ingredientByChar = ingredientByChar;
        clone.shape = shape;
        return clone;
    }
}
