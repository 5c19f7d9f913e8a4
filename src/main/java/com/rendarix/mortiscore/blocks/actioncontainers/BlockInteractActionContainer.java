/*
 * Holds a list of actions tied to player interaction. isEvent accepts only a PlayerInteractEvent
 * or its subclasses, so any interaction event qualifies, not only block clicks.
 */
package com.rendarix.mortiscore.blocks.actioncontainers;

import com.rendarix.mortiscore.actioncontainers.EventableActionContainer;
import com.rendarix.mortiscore.actioncontainers.actions.Action;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerInteractEvent;

public class BlockInteractActionContainer extends EventableActionContainer {

    public BlockInteractActionContainer(List<Action> actions) {
        super(actions);
    }

    @Override
    public boolean isEvent(Event e) {
        return e instanceof PlayerInteractEvent;
    }
}
