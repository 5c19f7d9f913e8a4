package com.rendarix.mortiscore.mobs.conditioncontainers;

import com.rendarix.mortiscore.conditioncontainers.EventableConditionContainer;
import com.rendarix.mortiscore.conditioncontainers.conditions.Condition;
import com.rendarix.mortiscore.mobs.actioncontainers.MobDamageActionContainer;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Represents a mob damage condition container with entity damage events.
 *
 */
public class MobDamageConditionContainer extends EventableConditionContainer {
    /**
     * Constructor for the mob damage condition container, applies given conditions.
     *
     * @param conditions The list of conditions.
     */
    public MobDamageConditionContainer(List<Condition> conditions) {
        // Conditions go to EventableConditionContainer unchanged.
        super(conditions);
    }

    /**
     * Checks whether the event is one handled by the mob damage condition container.
     *
     * @param e The event to check.
     * @return True if the event is an entity damage event, false otherwise.
     */
    @Override
    public boolean isEvent(Event e) {
        // instanceof also accepts subclasses such as EntityDamageByEntityEvent, so these
        // conditions see damage from any cause.
        return e instanceof EntityDamageEvent;
    }

    /**
     * Gives information about what types should be related to this condition container.
     *
     * @param clazz The class to check.
     * @return True if the class is a MobDamageActionContainer, false otherwise.
     */
    @Override
    public boolean isRelated(Class<?> clazz) {
        // Uses equals, not isAssignableFrom, so a subclass of MobDamageActionContainer is not
        // counted as related.
        return clazz.equals(MobDamageActionContainer.class);
    }
}
