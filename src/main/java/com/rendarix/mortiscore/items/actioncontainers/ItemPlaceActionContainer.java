/*
 * Holds actions tied to a block being placed, selecting the events they respond to.
 */
package com.rendarix.mortiscore.items.actioncontainers;

import com.rendarix.mortiscore.actioncontainers.EventableActionContainer;
import com.rendarix.mortiscore.actioncontainers.actions.Action;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;

public class ItemPlaceActionContainer extends EventableActionContainer {

    public ItemPlaceActionContainer(List<Action> actions) {
        super(actions);
    }

    @Override
    public boolean isEvent(Event e) {
        return e instanceof BlockPlaceEvent;
    }
}
