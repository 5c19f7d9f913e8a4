/*
 * Checks that shaped and shapeless recipes accept only grids that hold the right custom items in
 * sufficient counts. It also checks that crafting returns a grid with the used amounts taken off,
 * while the grid passed in keeps its amounts. Two custom items are loaded from inline YAML once
 * before all tests. The helpers build ruby stacks of a chosen size and turn a grid into an int
 * array of amounts, so results compare with assertArrayEquals.
 */
package com.rendarix.mortiscore.items;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rendarix.mortiscore.PluginTest;
import com.rendarix.mortiscore.items.recipe.ShapedRecipe;
import com.rendarix.mortiscore.items.recipe.ShapelessRecipe;
import com.rendarix.mortiscore.placeholders.Placeholder;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RecipeTest extends PluginTest {

    static CustomItem ruby;
    static CustomItem stick;
    static final Placeholder NONE = new Placeholder();

    @BeforeAll
    static void loadIngredients() {
        // The ruby's configured amount of 2 is what a ruby slot uses up in the shaped test: 5
        // becomes 3 and 2 becomes 0, and a stack of 1 is too few.
        ruby = load(core.getItemManager(), "items", "ruby", "id: ruby\nmaterial: EMERALD\namount: 2\nname: \"&cRuby\"");
        stick = load(core.getItemManager(), "items", "stick", "id: stick\nmaterial: STICK");
    }

    private static ItemStack rubies(int amount) {
        // The stack is made with an empty Placeholder, so it is a real ruby, and then it is
        // resized. This overrides the configured amount of 2 without changing what the item is.
        ItemStack item = ruby.getItem(NONE);
        item.setAmount(amount);
        return item;
    }

    private static int[] amounts(ItemStack[] matrix) {
        int[] amounts = new int[matrix.length];
        // An empty slot is marked as -1, so it stays distinct from a stack that crafting left at
        // 0.
        for (int i = 0; i < matrix.length; i++) amounts[i] = matrix[i] == null ? -1 : matrix[i].getAmount();
        return amounts;
    }

    @Test
    void shapedRecipe() {
        ShapedRecipe recipe = new ShapedRecipe();
        // The three rows fill the 3x3 grid row by row, so the R, R, S column is at grid indices 1,
        // 4 and 7.
        recipe.setShape(" R ", " R ", " S ");
        recipe.addIngredient('R', ruby);
        recipe.addIngredient('S', stick);
        ItemStack s = stick.getItem(NONE);
        ItemStack[] grid = {null, rubies(5), null, null, rubies(2), null, null, s, null};
        assertTrue(recipe.isRecipe(grid, NONE));
        // Crafting returns a new grid where each ruby slot loses 2 and the stick loses 1: 5 to 3,
        // 2 to 0 and 1 to 0. The next assertion shows the input grid still holds 5, 2 and 1.
        assertArrayEquals(new int[]{-1, 3, -1, -1, 0, -1, -1, 0, -1}, amounts(recipe.craft(grid, NONE)));
        assertArrayEquals(new int[]{-1, 5, -1, -1, 2, -1, -1, 1, -1}, amounts(grid));

        ItemStack[] tooFew = {null, rubies(1), null, null, rubies(2), null, null, s, null};
        // A plain emerald stack of the right size has the ruby's material but is not the custom
        // item, so it does not match.
        ItemStack[] plainEmeralds = {null, new ItemStack(Material.EMERALD, 2), null, null, rubies(2), null, null, s, null};
        // A stick in a slot the shape leaves blank makes the whole grid fail.
        ItemStack[] extra = {s, rubies(2), null, null, rubies(2), null, null, s, null};
        for (ItemStack[] wrong : new ItemStack[][]{tooFew, plainEmeralds, extra}) {
            assertFalse(recipe.isRecipe(wrong, NONE));
            // Each of these wrong grids also makes craft return null.
            assertNull(recipe.craft(wrong, NONE));
        }
    }

    @Test
    void shapelessRecipe() {
        ShapelessRecipe recipe = new ShapelessRecipe();
        recipe.addIngredient(ruby);
        recipe.addIngredient(stick);
        ItemStack s = stick.getItem(NONE);
        // The slot positions do not matter for a shapeless recipe. Crafting takes 2 of the 3
        // rubies and the single stick, which the next assertion checks as 1 and 0.
        ItemStack[] grid = {null, null, s, null, null, null, rubies(3), null, null};
        assertTrue(recipe.isRecipe(grid, NONE));
        assertArrayEquals(new int[]{-1, -1, 0, -1, -1, -1, 1, -1, -1}, amounts(recipe.craft(grid, NONE)));

        ItemStack[] missing = {null, null, s, null, null, null, null, null, null};
        // An item that is not an ingredient rejects the grid, even though every ingredient is
        // present.
        ItemStack[] extra = {new ItemStack(Material.DIRT), null, s, null, null, null, rubies(3), null, null};
        for (ItemStack[] wrong : new ItemStack[][]{missing, extra}) {
            assertFalse(recipe.isRecipe(wrong, NONE));
            assertNull(recipe.craft(wrong, NONE));
        }
    }
}
