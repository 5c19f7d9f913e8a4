package com.rendarix.mortiscore.mobs.actioncontainers;

import com.rendarix.mortiscore.actioncontainers.EventableActionContainer;
import com.rendarix.mortiscore.actioncontainers.actions.Action;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;

/**
 * Represents a mob interact action container with player at entity interaction events.
 *
 */
public class MobInteractActionContainer extends EventableActionContainer {
    /**
     * Constructor for the mob interact action container, applies given actions.
     *
     * @param actions The list of actions.
     */
    public MobInteractActionContainer(List<Action> actions) {
        // Actions go to EventableActionContainer unchanged; this class only adds the event filter.
        super(actions);
    }

    /**
     * Checks whether the event is one handled by the mob interact action container.
     *
     * @param e The event to check.
     * @return True if the event is a player interact at entity event, false otherwise.
     */
    @Override
    public boolean isEvent(Event e) {
        // Matches only this event and its subclasses; a plain PlayerInteractEntityEvent, its
        // parent, does not pass.
        return e instanceof PlayerInteractAtEntityEvent;
    }
}
