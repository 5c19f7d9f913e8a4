/*
 * Base for menu actions: holds one raw text string that subclasses read as written through
 * getText() or with placeholders filled for a given player through getText(Player).
 */
package com.rendarix.mortiscore.menus.actions.type;

import com.rendarix.mortiscore.menus.MenuHolder;
import com.rendarix.mortiscore.utils.MessageUtils;

import org.bukkit.entity.Player;

public abstract class ActionType {

    private final String text;

    protected ActionType(String text) {
        this.text = text;
    }

    public abstract void execute(MenuHolder menuHolder);

    public String getText(Player player) {
        return MessageUtils.setPlaceholderAPI(text, player);
    }

    public String getText() {
        return text;
    }
}
