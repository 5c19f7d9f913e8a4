/*
 * Defines matching, amount and stack creation for a given placeholder, and builds the inventory
 * operations on top of them: checking, counting, removing, giving and dropping. Checks, counts and
 * removal all match with the amount ignored, so stacks of any size count and their sizes are
 * summed. Give and drop multiply the generated stack's own size by the requested count and hand
 * the total out in pieces no larger than the max stack size.
 */
package com.rendarix.mortiscore.items;

import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.utils.EventableContainer;
import com.rendarix.mortiscore.utils.ItemUtils;
import com.rendarix.mortiscore.utils.Keyed;
import com.rendarix.mortiscore.utils.Placeholderable;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public abstract class CustomItem extends EventableContainer implements Keyed, Placeholderable, com.rendarix.mortiscore.utils.Cloneable {

    public abstract boolean isItem(ItemStack item, boolean ignoreAmount, Placeholder placeholder);

    public abstract int getAmount(Placeholder placeholder);

    public abstract ItemStack getItem(Placeholder placeholder);

    /**
     * This shorter form always matches with the amount ignored.
     */
    public boolean isItem(ItemStack item, Placeholder placeholder) {
        return isItem(item, true, placeholder);
    }

    public boolean hasItem(Inventory inventory, Placeholder placeholder) {
        return hasItem(inventory.getContents(), placeholder);
    }

    /**
     * The required amount comes from getAmount, and matching stack sizes are summed until they
     * reach it, for example 10 needed with stacks of 4 and 7 returns true on the second stack.
     */
    public boolean hasItem(ItemStack[] items, Placeholder placeholder) {
        int amount = getAmount(placeholder);
        int currentAmount = 0;

        for (ItemStack item : items) {
            if (item == null) continue;
            if (isItem(item, true, placeholder)) {
                currentAmount += item.getAmount();
                if (currentAmount >= amount) return true;
            }
        }
        return false;
    }

    public int getHowMuch(Inventory inventory, Placeholder placeholder) {
        return getHowMuch(inventory.getContents(), placeholder);
    }

    /**
     * Null slots are skipped; the result is the total size of every matching stack.
     */
    public int getHowMuch(ItemStack[] items, Placeholder placeholder) {
        int amount = 0;

        for (ItemStack item : items) {
            if (item == null) continue;
            if (isItem(item, true, placeholder)) amount += item.getAmount();
        }

        return amount;
    }

    /**
     * Takes from matching stacks in array order: a stack bigger than what is still needed is
     * shrunk and the call ends, and any other stack is emptied and its slot set to null. For
     * example, 5 from stacks of 3 and 4 empties the first and leaves 2 in the second. It returns
     * false if fewer than amount were found, but stacks already emptied stay removed.
     */
    public boolean remove(ItemStack[] items, int amount, Placeholder placeholder) {
        int amountRemoved = 0;

        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            if (item == null) continue;

            if (isItem(item, true, placeholder)) {
                int amountLeft = amount - amountRemoved;
                if (item.getAmount() > amountLeft) {
                    item.setAmount(item.getAmount() - amountLeft);
                    return true;
                } else {
                    amountRemoved += item.getAmount();
                    item.setAmount(0);
                    items[i] = null;
                    if (amountRemoved >= amount) return true;
                }
            }
        }
        return false;
    }

    public boolean remove(Inventory inventory, int amount, Placeholder placeholder) {
        return remove(inventory.getContents(), amount, placeholder);
    }

    /**
     * Empties every matching stack regardless of size and returns how many items were taken in
     * total.
     */
    public int remove(ItemStack[] items, Placeholder placeholder) {
        int amountRemoved = 0;

        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            if (item == null) continue;

            if (isItem(item, true, placeholder)) {
                amountRemoved += item.getAmount();
                item.setAmount(0);
                items[i] = null;
            }
        }

        return amountRemoved;
    }

    public int remove(Inventory inventory, Placeholder placeholder) {
        return remove(inventory.getContents(), placeholder);
    }

    /**
     * For example, a generated stack of 16 with amount 5 and max stack 64 gives 80 as 64 then 16.
     * The returned stack carries the size of the last piece, or its generated size if the total is
     * zero or less.
     */
    public ItemStack give(Player player, int amount, Placeholder placeholder) {
        ItemStack item = getItem(placeholder);
        int total = item.getAmount() * amount;
        int maxStackSize = item.getMaxStackSize();

        while (total > 0) {
            int toGive = Math.min(total, maxStackSize);
            item.setAmount(toGive);
            ItemUtils.give(player, item, true);
            total -= toGive;
        }

        return item;
    }

    public ItemStack give(Player player, Placeholder placeholder) {
        return give(player, 1, placeholder);
    }

    /**
     * Splits the total the same way as give, dropping one stack at the location per piece.
     */
    public ItemStack drop(Location location, int amount, Placeholder placeholder) {
        ItemStack item = getItem(placeholder);
        int total = item.getAmount() * amount;
        int maxStackSize = item.getMaxStackSize();

        while (total > 0) {
            int toDrop = Math.min(total, maxStackSize);
            item.setAmount(toDrop);
            ItemUtils.drop(location, item);
            total -= toDrop;
        }

        return item;
    }

    public ItemStack drop(Location location, Placeholder placeholder) {
        return drop(location, 1, placeholder);
    }

}
