/*
 * Action that fires only on a right click made while shift is held, the other half of right clicks
 * from RightClickAction.
 */
package com.rendarix.mortiscore.menus.actions;

import com.rendarix.mortiscore.menus.actions.type.ActionType;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ShiftRightClickAction extends Action {
    public ShiftRightClickAction(List<ActionType> actionTypes) {
        super(actionTypes);
    }

    @Override
    public boolean isEvent(Event e) {
        if(!(e instanceof InventoryClickEvent))
            return false;

        InventoryClickEvent event = (InventoryClickEvent) e;

        if(!event.isRightClick())
            return false;

        // A right click without shift returns false here and is matched by RightClickAction
        // instead.
        return event.isShiftClick();
    }
}
