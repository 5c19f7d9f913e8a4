/*
 * Holds a list of actions tied to block breaking. isEvent accepts only a BlockBreakEvent or its
 * subclasses and rejects every other event type.
 */
package com.rendarix.mortiscore.blocks.actioncontainers;

import com.rendarix.mortiscore.actioncontainers.EventableActionContainer;
import com.rendarix.mortiscore.actioncontainers.actions.Action;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakActionContainer extends EventableActionContainer {

    public BlockBreakActionContainer(List<Action> actions) {
        super(actions);
    }

    @Override
    public boolean isEvent(Event e) {
        return e instanceof BlockBreakEvent;
    }


}
