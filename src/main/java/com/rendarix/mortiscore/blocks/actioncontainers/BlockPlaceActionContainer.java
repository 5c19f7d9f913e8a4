/*
 * Holds a list of actions tied to block placement. isEvent accepts only a BlockPlaceEvent or its
 * subclasses and rejects every other event type.
 */
package com.rendarix.mortiscore.blocks.actioncontainers;

import com.rendarix.mortiscore.actioncontainers.EventableActionContainer;
import com.rendarix.mortiscore.actioncontainers.actions.Action;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlaceActionContainer extends EventableActionContainer {


    public BlockPlaceActionContainer(List<Action> actions) {
        super(actions);
    }

    @Override
    public boolean isEvent(Event e) {
        return e instanceof BlockPlaceEvent;
    }
}
