/*
 * Runs a configured list of action types against a menu holder, and subclasses decide through
 * isEvent which Bukkit events that list belongs to.
 */
package com.rendarix.mortiscore.menus.actions;

import com.rendarix.mortiscore.menus.Eventable;
import com.rendarix.mortiscore.menus.MenuHolder;
import com.rendarix.mortiscore.menus.actions.type.ActionType;

import java.util.List;

public abstract class Action implements Eventable {

    private final List<ActionType> actionTypes;

    public Action(List<ActionType> actionTypes) {
        this.actionTypes = actionTypes;
    }

    /**
     * Runs the types in list order, so an empty list does nothing.
     */
    public void execute(MenuHolder holder){
        for(ActionType actionType : actionTypes){
            actionType.execute(holder);
        }
    }

    public List<ActionType> getActionTypes() {
        return actionTypes;
    }
}
