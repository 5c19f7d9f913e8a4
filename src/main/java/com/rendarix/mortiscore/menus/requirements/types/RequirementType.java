/*
 * Abstract base for a menu requirement. Subclasses decide in hasRequirement whether a player meets
 * it, and execute links that check to a menu holder by running either the success or the deny
 * action list. The optional flag and both action lists are plain settable state. Nothing in this
 * class reads the optional flag.
 */
package com.rendarix.mortiscore.menus.requirements.types;

import com.rendarix.mortiscore.menus.MenuHolder;
import com.rendarix.mortiscore.menus.actions.type.ActionType;

import java.util.List;

import org.bukkit.entity.Player;

public abstract class RequirementType {

    /**
     * Only stored and exposed through isOptional and setOptional.
     */
    private boolean optional;

    private List<ActionType> successActions;
    private List<ActionType> denyActions;

    public abstract boolean hasRequirement(Player player);

    /**
     * The check runs before any action, and its result is returned unchanged, so callers get the
     * same boolean that picked the action list.
     */
    public boolean execute(MenuHolder holder) {
        Player player = holder.getPlayer();
        boolean value = hasRequirement(player);
        executeActions(holder, value);
        return value;
    }

    public void executeActions(MenuHolder holder, boolean hasRequirement) {
        if(hasRequirement) {
            executeSuccessActions(holder);
        }else {
            executeDenyActions(holder);
        }
    }

    /**
     * A null list means nothing runs. Otherwise each action runs in list order against the same
     * holder.
     */
    public void executeSuccessActions(MenuHolder holder) {
        if(successActions == null)
            return;

        for(ActionType action : successActions)
            action.execute(holder);
    }

    public void executeDenyActions(MenuHolder holder) {
        if(denyActions == null)
            return;

        for(ActionType action : denyActions)
            action.execute(holder);
    }

    public boolean isOptional() {
        return optional;
    }

    public List<ActionType> getSuccessActions() {
        return successActions;
    }

    public List<ActionType> getDenyActions() {
        return denyActions;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public void setSuccessActions(List<ActionType> successActions) {
        this.successActions = successActions;
    }

    public void setDenyActions(List<ActionType> denyActions) {
        this.denyActions = denyActions;
    }
}
