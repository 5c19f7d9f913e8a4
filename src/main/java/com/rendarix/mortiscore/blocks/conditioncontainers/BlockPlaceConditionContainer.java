/*
 * Ties a list of conditions to block placing: isEvent accepts any BlockPlaceEvent, subclasses
 * included, and isRelated matches only the place action container class.
 */
package com.rendarix.mortiscore.blocks.conditioncontainers;

import com.rendarix.mortiscore.blocks.actioncontainers.BlockPlaceActionContainer;
import com.rendarix.mortiscore.conditioncontainers.EventableConditionContainer;
import com.rendarix.mortiscore.conditioncontainers.conditions.Condition;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlaceConditionContainer extends EventableConditionContainer {
    public BlockPlaceConditionContainer(List<Condition> conditions) {
        super(conditions);
    }

    @Override
    public boolean isEvent(Event e) {
        return e instanceof BlockPlaceEvent;
    }

    @Override
    public boolean isRelated(Class<?> clazz) {
        // An exact class match, so subclasses of the place action container are not related.
        return clazz.equals(BlockPlaceActionContainer.class);
    }
}
