/*
 * Action that fires only on a left click made while shift is held, the other half of left clicks
 * from LeftClickAction.
 */
package com.rendarix.mortiscore.menus.actions;

import com.rendarix.mortiscore.menus.actions.type.ActionType;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ShiftLeftClickAction extends Action {
    public ShiftLeftClickAction(List<ActionType> actionTypes) {
        super(actionTypes);
    }

    @Override
    public boolean isEvent(Event e) {
        if(!(e instanceof InventoryClickEvent))
            return false;

        InventoryClickEvent event = (InventoryClickEvent) e;

        if(!event.isLeftClick())
            return false;

        // A left click without shift returns false here and is matched by LeftClickAction instead.
        return event.isShiftClick();
    }
}
