/*
 * Holds a list of actions tied to inventory closing: isEvent is true only for an
 * InventoryCloseEvent, so opens, clicks, any other event and null are all rejected.
 */
package com.rendarix.mortiscore.menus.actioncontainers;

import com.rendarix.mortiscore.actioncontainers.EventableActionContainer;
import com.rendarix.mortiscore.actioncontainers.actions.Action;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class MenuCloseActionContainer extends EventableActionContainer {
    public MenuCloseActionContainer(List<Action> actions) {
        super(actions);
    }

    @Override
    public boolean isEvent(Event e) {
        return e instanceof InventoryCloseEvent;
    }
}
