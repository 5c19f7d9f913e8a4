/*
 * Base for actions whose text is a space-separated argument list, split once at construction.
 */
package com.rendarix.mortiscore.menus.actions.type.arguments;

import com.rendarix.mortiscore.menus.actions.type.ActionType;
import com.rendarix.mortiscore.utils.MessageUtils;

import java.util.Arrays;

import org.bukkit.entity.Player;

public abstract class ArgumentActionType extends ActionType {

    private final String[] arguments;

    protected ArgumentActionType(String argument) {
        super(argument);
        this.arguments = argument.split(" ");
    }

    /**
     * Placeholders are filled per argument after splitting, so a placeholder that expands to
     * several words stays one argument.
     */
    public String[] getArguments(Player player) {
        return MessageUtils.setPlaceholderAPI(Arrays.asList(arguments), player).toArray(new String[0]);
    }

    public String[] getArguments() {
        return arguments;
    }

}
