/*
 * Ties a list of conditions to block breaking: isEvent accepts any BlockBreakEvent, subclasses
 * included, and isRelated matches only the break action container class.
 */
package com.rendarix.mortiscore.blocks.conditioncontainers;

import com.rendarix.mortiscore.blocks.actioncontainers.BlockBreakActionContainer;
import com.rendarix.mortiscore.conditioncontainers.EventableConditionContainer;
import com.rendarix.mortiscore.conditioncontainers.conditions.Condition;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakConditionContainer extends EventableConditionContainer {
    public BlockBreakConditionContainer(List<Condition> conditions) {
        super(conditions);
    }

    @Override
    public boolean isEvent(Event e) {
        return e instanceof BlockBreakEvent;
    }

    @Override
    public boolean isRelated(Class<?> clazz) {
        // Uses equals on the class, so a subclass of the break action container does not count as
        // related.
        return clazz.equals(BlockBreakActionContainer.class);
    }
}
