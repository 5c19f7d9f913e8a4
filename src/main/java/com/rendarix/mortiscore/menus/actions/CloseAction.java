/*
 * Action tied to closing an inventory: isEvent returns true only when the event is an
 * InventoryCloseEvent.
 */
package com.rendarix.mortiscore.menus.actions;

import com.rendarix.mortiscore.menus.actions.type.ActionType;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class CloseAction extends Action{
    public CloseAction(List<ActionType> actionTypes) {
        super(actionTypes);
    }

    @Override
    public boolean isEvent(Event e) {
        return e instanceof InventoryCloseEvent;
    }
}
