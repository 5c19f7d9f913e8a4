/*
 * Base for menu actions that move money. Each instance keeps the economy taken from MortisCore
 * when it is built. It parses the action text into an amount, either resolved for a given player
 * or taken as it stands.
 */
package com.rendarix.mortiscore.menus.actions.type.money;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.menus.actions.type.ActionType;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.Player;

public abstract class MoneyActionType extends ActionType {

    /**
     * Read once when the action is built, so a later change to the plugin's economy is not seen by
     * existing actions.
     */
    private final Economy economy = MortisCore.getInstance().getEconomy();

    protected MoneyActionType(String text) {
        super(text);
    }

    /**
     * Returns null instead of throwing when the text is null or not a number: "12.5" gives 12.5,
     * "abc" gives null.
     */
    public Double getMoney(Player player) {
        try {
            return Double.parseDouble(getText(player));
        } catch (NumberFormatException | NullPointerException exp) {
            return null;
        }
    }

    /**
     * Same parsing as the player form, but uses the text without resolving it for any player.
     */
    public Double getMoney() {
        try {
            return Double.parseDouble(getText());
        } catch (NumberFormatException | NullPointerException exp) {
            return null;
        }
    }

    public Economy getEconomy() {
        return economy;
    }
}
