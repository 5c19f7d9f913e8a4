/*
 * Holds actions for a plain left click in a menu, that is, one made without shift. Non-click
 * events and null fall through to the final false.
 */
package com.rendarix.mortiscore.menus.actioncontainers;

import com.rendarix.mortiscore.actioncontainers.EventableActionContainer;
import com.rendarix.mortiscore.actioncontainers.actions.Action;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MenuLeftClickActionContainer extends EventableActionContainer {

    public MenuLeftClickActionContainer(List<Action> actions) {
        super(actions);
    }

    @Override
    public boolean isEvent(Event e) {
        if(e instanceof InventoryClickEvent event) {
            // Shift plus left click passes the first check but fails here, so it is left to the
            // shift-left container.
            if(!event.isLeftClick()) return false;
            return !event.isShiftClick();
        }
        return false;
    }
}
