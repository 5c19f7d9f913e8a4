/*
 * Action that fires on a plain right click, meaning an InventoryClickEvent that is a right click
 * made with shift not held.
 */
package com.rendarix.mortiscore.menus.actions;

import com.rendarix.mortiscore.menus.actions.type.ActionType;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;

public class RightClickAction extends Action{
    public RightClickAction(List<ActionType> actionTypes) {
        super(actionTypes);
    }

    public boolean isEvent(Event e){
        if(!(e instanceof InventoryClickEvent))
            return false;

        InventoryClickEvent event = (InventoryClickEvent) e;

        if(!event.isRightClick())
            return false;

        // Excluding shift keeps this disjoint from ShiftRightClickAction.
        return !event.isShiftClick();

    }

}
