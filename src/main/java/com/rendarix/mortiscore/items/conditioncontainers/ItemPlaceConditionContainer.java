/*
 * Event-bound condition container for placing items. It accepts only BlockPlaceEvent instances and
 * declares itself related to ItemPlaceActionContainer, which links these conditions to that action
 * container type. The conditions go unchanged to the superclass.
 */
package com.rendarix.mortiscore.items.conditioncontainers;

import com.rendarix.mortiscore.conditioncontainers.EventableConditionContainer;
import com.rendarix.mortiscore.conditioncontainers.conditions.Condition;
import com.rendarix.mortiscore.items.actioncontainers.ItemPlaceActionContainer;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;

public class ItemPlaceConditionContainer extends EventableConditionContainer {

    public ItemPlaceConditionContainer(List<Condition> conditions) {
        super(conditions);
    }

    @Override
    public boolean isEvent(Event e) {
        return e instanceof BlockPlaceEvent;
    }

    @Override
    public boolean isRelated(Class<?> clazz) {
        // This is an exact class match, so subclasses of the action container do not count.
        return clazz.equals(ItemPlaceActionContainer.class);
    }

}
