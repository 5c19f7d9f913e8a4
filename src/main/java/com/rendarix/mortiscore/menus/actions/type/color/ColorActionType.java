/*
 * Base for text actions: getMessage runs the action text through MessageUtils.color before
 * subclasses send it. The text is read either for a given player or without one.
 */
package com.rendarix.mortiscore.menus.actions.type.color;

import com.rendarix.mortiscore.menus.actions.type.ActionType;
import com.rendarix.mortiscore.utils.MessageUtils;

import org.bukkit.entity.Player;

public abstract class ColorActionType extends ActionType {
    protected ColorActionType(String text) {
        super(text);
    }

    /**
     * Used by every subclass here, each of which passes the menu viewer.
     */
    public String getMessage(Player player) {
        return MessageUtils.color(getText(player));
    }

    public String getMessage() {
        return MessageUtils.color(getText());
    }
}
