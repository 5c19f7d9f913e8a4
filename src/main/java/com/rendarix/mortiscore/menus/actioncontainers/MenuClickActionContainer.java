/*
 * Groups a list of actions under inventory clicks: isEvent accepts any InventoryClickEvent,
 * whatever the button or shift state, and rejects every other event type, including null.
 */
package com.rendarix.mortiscore.menus.actioncontainers;

import com.rendarix.mortiscore.actioncontainers.EventableActionContainer;
import com.rendarix.mortiscore.actioncontainers.actions.Action;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MenuClickActionContainer extends EventableActionContainer {

    public MenuClickActionContainer(List<Action> actions) {
        super(actions);
    }

    @Override
    public boolean isEvent(Event e) {
        return e instanceof InventoryClickEvent;
    }
}
