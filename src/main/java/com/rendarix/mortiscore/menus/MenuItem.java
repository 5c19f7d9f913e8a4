/*
 * Base for an item placed in menu slots: subclasses give the CustomItem and the slots, and the
 * stack is by default built from that CustomItem with the given Placeholder.
 */
package com.rendarix.mortiscore.menus;

import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.utils.EventableContainer;
import com.rendarix.mortiscore.utils.Placeholderable;

import java.util.List;

import org.bukkit.inventory.ItemStack;

public abstract class MenuItem extends EventableContainer implements Placeholderable, com.rendarix.mortiscore.utils.Cloneable {

    public abstract CustomItem getCustomItem();

    public abstract List<Integer> getSlots(Placeholder placeholder);

    public ItemStack getItem(Placeholder placeholder) {
        return this.getCustomItem().getItem(placeholder);
    }
}
