/*
 * Action tied to opening an inventory: isEvent returns true only for an InventoryOpenEvent and
 * rejects every other event.
 */
package com.rendarix.mortiscore.menus.actions;

import com.rendarix.mortiscore.menus.actions.type.ActionType;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryOpenEvent;

public class OpenAction extends Action {
    public OpenAction(List<ActionType> actionTypes) {
        super(actionTypes);
    }

    @Override
    public boolean isEvent(Event e) {
        return e instanceof InventoryOpenEvent;
    }
}
