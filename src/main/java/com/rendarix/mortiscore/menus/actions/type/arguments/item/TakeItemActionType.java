/*
 * Takes a registered custom item from the player's inventory, overriding its stack amount when an
 * amount argument is given.
 */
package com.rendarix.mortiscore.menus.actions.type.arguments.item;

import com.rendarix.mortiscore.menus.MenuHolder;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class TakeItemActionType extends ItemActionType{
    public TakeItemActionType(String text) {
        super(text);
    }

    @Override
    public void execute(MenuHolder menuHolder) {
        Player player = menuHolder.getPlayer();
        ItemStack itemStack = getCustomItem(player).getItem();
        Integer amount = getAmount(player);
        if  (amount != null) {
            itemStack.setAmount(amount);
        }
        // removeItem removes matching stacks across slots up to that amount.
        player.getInventory().removeItem(itemStack);
    }
}
