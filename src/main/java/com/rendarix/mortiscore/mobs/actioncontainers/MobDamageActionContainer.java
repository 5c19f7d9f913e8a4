package com.rendarix.mortiscore.mobs.actioncontainers;

import com.rendarix.mortiscore.actioncontainers.EventableActionContainer;
import com.rendarix.mortiscore.actioncontainers.actions.Action;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Represents a mob damage action container with entity damage events.
 *
 */
public class MobDamageActionContainer extends EventableActionContainer {
    /**
     * Constructor for the mob damage action container, applies given actions.
     *
     * @param actions The list of actions.
     */
    public MobDamageActionContainer(List<Action> actions) {
        // Actions go to EventableActionContainer unchanged; this class only adds the event filter.
        super(actions);
    }

    /**
     * Checks whether the event is one handled by the mob damage action container.
     *
     * @param e The event to check.
     * @return True if the event is an entity damage event, false otherwise.
     */
    @Override
    public boolean isEvent(Event e) {
        // instanceof also matches subclasses such as EntityDamageByEntityEvent, so damage from any
        // cause reaches these actions.
        return e instanceof EntityDamageEvent;
    }
}
