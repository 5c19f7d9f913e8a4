package com.rendarix.mortiscore.mobs.actioncontainers;

import com.rendarix.mortiscore.actioncontainers.EventableActionContainer;
import com.rendarix.mortiscore.actioncontainers.actions.Action;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDeathEvent;

/**
 * Represents a mob death action container with entity death events.
 *
 */
public class MobDeathActionContainer extends EventableActionContainer {
    /**
     * Constructor for the mob death action container, applies given actions.
     *
     * @param actions The list of actions.
     */
    public MobDeathActionContainer(List<Action> actions) {
        // Actions go to EventableActionContainer unchanged; this class only adds the event filter.
        super(actions);
    }

    /**
     * Checks whether the event is one handled by the mob death action container.
     *
     * @param e The event to check.
     * @return True if the event is an entity death event, false otherwise.
     */
    @Override
    public boolean isEvent(Event e) {
        // PlayerDeathEvent extends EntityDeathEvent, so player deaths pass this check as well as
        // mob deaths.
        return e instanceof EntityDeathEvent;
    }
}
