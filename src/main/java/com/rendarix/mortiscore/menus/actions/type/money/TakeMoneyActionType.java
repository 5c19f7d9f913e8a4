/*
 * Withdraws from the holder's player an amount parsed from the action text, using the economy that
 * MoneyActionType holds.
 */
package com.rendarix.mortiscore.menus.actions.type.money;

import com.rendarix.mortiscore.menus.MenuHolder;

import org.bukkit.entity.Player;

public class TakeMoneyActionType extends MoneyActionType{

    public TakeMoneyActionType(String text) {
        super(text);
    }

    @Override
    public void execute(MenuHolder holder) {
        Player player = holder.getPlayer();
        Double money = getMoney(player);
        // Text that is missing or not a number gives null, and the withdrawal is then skipped.
        if (money == null) return;
        getEconomy().withdrawPlayer(player,money);
    }
}
