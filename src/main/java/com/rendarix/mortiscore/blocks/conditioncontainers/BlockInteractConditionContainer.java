/*
 * Ties a list of conditions to block interaction: isEvent accepts any PlayerInteractEvent, and
 * isRelated matches only the interact action container class.
 */
package com.rendarix.mortiscore.blocks.conditioncontainers;

import com.rendarix.mortiscore.blocks.actioncontainers.BlockInteractActionContainer;
import com.rendarix.mortiscore.conditioncontainers.EventableConditionContainer;
import com.rendarix.mortiscore.conditioncontainers.conditions.Condition;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerInteractEvent;

public class BlockInteractConditionContainer extends EventableConditionContainer {
    public BlockInteractConditionContainer(List<Condition> conditions) {
        super(conditions);
    }

    @Override
    public boolean isEvent(Event e) {
        // Any PlayerInteractEvent passes, clicks on air included, because only the event type is
        // checked and not whether a block was clicked.
        return e instanceof PlayerInteractEvent;
    }

    @Override
    public boolean isRelated(Class<?> clazz) {
        return clazz.equals(BlockInteractActionContainer.class);
    }
}
