/*
 * Holds actions for a right click made while shift is held, the counterpart of the plain
 * right-click container. Non-click events and null return false.
 */
package com.rendarix.mortiscore.menus.actioncontainers;

import com.rendarix.mortiscore.actioncontainers.EventableActionContainer;
import com.rendarix.mortiscore.actioncontainers.actions.Action;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MenuShiftRightClickActionContainer extends EventableActionContainer {
    public MenuShiftRightClickActionContainer(List<Action> actions) {
        super(actions);
    }

    @Override
    public boolean isEvent(Event e) {
        if(e instanceof InventoryClickEvent event) {
            if(!event.isRightClick()) return false;
            // A plain right click passes the first check but returns false here, while any left
            // click already failed one line earlier.
            return event.isShiftClick();
        }
        return false;
    }
}
