/*
 * Base for actions whose first argument names a custom item and whose optional second argument is
 * an amount; the item is looked up in the core item registry by a key parsed from that first
 * argument.
 */
package com.rendarix.mortiscore.menus.actions.type.arguments.item;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.menus.actions.type.arguments.ArgumentActionType;
import com.rendarix.mortiscore.utils.CoreNamespacedKey;

import org.bukkit.entity.Player;

public abstract class ItemActionType extends ArgumentActionType {

    protected ItemActionType(String text) {
        super(text);
    }

    public CustomItem getCustomItem(Player player) {
        return MortisCore.getInstance().getItemManager().getRegistry().getItem(getKey(player));
    }

    public CustomItem getCustomItem() {
        return MortisCore.getInstance().getItemManager().getRegistry().getItem(getKey());
    }

    /**
     * Placeholders in the item name are filled for the player first; getKey() parses the raw word
     * instead.
     */
    public CoreNamespacedKey getKey(Player player) {
        return CoreNamespacedKey.getCoreNamespacedKey(getArguments(player)[0]);
    }

    public CoreNamespacedKey getKey() {
        return CoreNamespacedKey.getCoreNamespacedKey(getArguments()[0]);
    }

    /**
     * Amount is the second argument; a missing one or a non-number such as "five" gives null.
     */
    public Integer getAmount(Player player) {
        try {
            return Integer.parseInt(getArguments(player)[1]);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException exp) {
            return null;
        }
    }

    /**
     * Same as getAmount(Player) on the raw text; e.g. "sword 3" gives 3 and "sword" gives null.
     */
    public Integer getAmount() {
        try {
            return Integer.parseInt(getArguments()[1]);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException exp) {
            return null;
        }
    }
}
