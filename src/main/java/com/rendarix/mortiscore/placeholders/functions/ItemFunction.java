/*
 * Turns an ItemStack into four replacements under the given Prefix: the material name, the stack
 * amount, the maximum stack size and the rarity name.
 */
package com.rendarix.mortiscore.placeholders.functions;

import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.Prefix;
import com.rendarix.mortiscore.placeholders.manager.PlaceholderFunction;

import org.bukkit.inventory.ItemStack;

public class ItemFunction extends PlaceholderFunction<ItemStack> {

    @Override
    public String getDefaultPrefix() {
        return "item";
    }

    @Override
    protected Placeholder getPlaceholderAbstract(Prefix prefix, ItemStack value) {
        Placeholder placeholder = new Placeholder();
        placeholder.addReplacement(prefix.get("type"), value.getType().name());
        // String.valueOf writes the numbers as plain decimal text, so a stack of 16 items gives
        // "16", and an item that stacks to 64 gives "64" for maxstacksize.
        placeholder.addReplacement(prefix.get("amount"), String.valueOf(value.getAmount()));
        placeholder.addReplacement(prefix.get("maxstacksize"), String.valueOf(value.getMaxStackSize()));
        placeholder.addReplacement(prefix.get("rarity"), value.getRarity().name());
        return placeholder;
    }
}
