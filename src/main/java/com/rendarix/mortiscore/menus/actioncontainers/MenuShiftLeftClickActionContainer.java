/*
 * Holds actions for a left click made while shift is held, the counterpart of the plain left-click
 * container. Non-click events and null return false.
 */
package com.rendarix.mortiscore.menus.actioncontainers;

import com.rendarix.mortiscore.actioncontainers.EventableActionContainer;
import com.rendarix.mortiscore.actioncontainers.actions.Action;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MenuShiftLeftClickActionContainer extends EventableActionContainer {

    public MenuShiftLeftClickActionContainer(List<Action> actions) {
        super(actions);
    }

    @Override
    public boolean isEvent(Event e) {
        if(e instanceof InventoryClickEvent event) {
            // A plain left click passes the first check but returns false here, while any right
            // click already failed one line earlier.
            if(!event.isLeftClick()) return false;
            return event.isShiftClick();
        }
        return false;
    }
}
