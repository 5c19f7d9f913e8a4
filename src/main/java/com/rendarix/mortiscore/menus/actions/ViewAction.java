/*
 * Action whose isEvent returns true for any event at all, so it never filters by event type.
 */
package com.rendarix.mortiscore.menus.actions;

import com.rendarix.mortiscore.menus.actions.type.ActionType;

import java.util.List;

import org.bukkit.event.Event;

public class ViewAction extends Action{
    public ViewAction(List<ActionType> actionTypes) {
        super(actionTypes);
    }

    @Override
    public boolean isEvent(Event e) {
        return true;
    }
}
