/*
 * Event-bound condition container for item interactions. It accepts only PlayerInteractEvent
 * instances and declares itself related to ItemInteractActionContainer, which links these
 * conditions to that action container type. The condition list goes unchanged to
 * EventableConditionContainer.
 */
package com.rendarix.mortiscore.items.conditioncontainers;

import com.rendarix.mortiscore.conditioncontainers.EventableConditionContainer;
import com.rendarix.mortiscore.conditioncontainers.conditions.Condition;
import com.rendarix.mortiscore.items.actioncontainers.ItemInteractActionContainer;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerInteractEvent;

public class ItemInteractConditionContainer extends EventableConditionContainer {

    public ItemInteractConditionContainer(List<Condition> conditions) {
        super(conditions);
    }
    @Override
    public boolean isEvent(Event e) {
        return e instanceof PlayerInteractEvent;
    }

    @Override
    public boolean isRelated(Class<?> clazz) {
        // equals means subclasses of ItemInteractActionContainer are not treated as related.
        return clazz.equals(ItemInteractActionContainer.class);
    }
}
