package com.rendarix.mortiscore.mobs.conditioncontainers;

import com.rendarix.mortiscore.conditioncontainers.EventableConditionContainer;
import com.rendarix.mortiscore.conditioncontainers.conditions.Condition;
import com.rendarix.mortiscore.mobs.actioncontainers.MobInteractActionContainer;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;

/**
 * Represents a mob interact condition container with player at entity interaction events.
 *
 */
public class MobInteractConditionContainer extends EventableConditionContainer {
    /**
     * Constructor for the mob interact condition container, applies given conditions.
     *
     * @param conditions The list of conditions.
     */
    public MobInteractConditionContainer(List<Condition> conditions) {
        // Conditions go to EventableConditionContainer unchanged; this class adds the event filter
        // and the related action type.
        super(conditions);
    }

    /**
     * Checks whether the event is one handled by the mob interact condition container.
     *
     * @param e The event to check.
     * @return True if the event is a player interact at entity event, false otherwise.
     */
    @Override
    public boolean isEvent(Event e) {
        return e instanceof PlayerInteractAtEntityEvent;
    }

    /**
     * Gives information about what types should be related to this condition container.
     *
     * @param clazz The class to check.
     * @return True if the class is a MobInteractActionContainer, false otherwise.
     */
    @Override
    public boolean isRelated(Class<?> clazz) {
        // Uses equals, not isAssignableFrom, so a subclass of MobInteractActionContainer is not
        // counted as related.
        return clazz.equals(MobInteractActionContainer.class);
    }
}
