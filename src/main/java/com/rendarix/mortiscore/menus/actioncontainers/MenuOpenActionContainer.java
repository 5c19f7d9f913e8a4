/*
 * Holds a list of actions tied to inventory opening: isEvent is true only for an
 * InventoryOpenEvent, so closes, clicks, any other event type and null are rejected.
 */
package com.rendarix.mortiscore.menus.actioncontainers;

import com.rendarix.mortiscore.actioncontainers.EventableActionContainer;
import com.rendarix.mortiscore.actioncontainers.actions.Action;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryOpenEvent;

public class MenuOpenActionContainer extends EventableActionContainer {

    public MenuOpenActionContainer(List<Action> actions) {
        super(actions);
    }

    @Override
    public boolean isEvent(Event e) {
        return e instanceof InventoryOpenEvent;
    }
}
