/*
 * Action that fires on a plain left click, meaning an InventoryClickEvent that is a left click
 * made without shift.
 */
package com.rendarix.mortiscore.menus.actions;

import com.rendarix.mortiscore.menus.actions.type.ActionType;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;

public class LeftClickAction extends Action {
    public LeftClickAction(List<ActionType> actionTypes) {
        super(actionTypes);
    }

    @Override
    public boolean isEvent(Event e) {
        if(!(e instanceof InventoryClickEvent))
            return false;

        InventoryClickEvent event = (InventoryClickEvent) e;

        if(!event.isLeftClick())
            return false;

        // Shift-left clicks go to ShiftLeftClickAction instead, so the two never match the same
        // event.
        return !event.isShiftClick();
    }
}
