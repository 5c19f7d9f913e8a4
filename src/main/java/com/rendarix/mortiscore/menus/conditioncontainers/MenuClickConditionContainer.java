/*
 * Holds conditions for any inventory click: isEvent accepts every InventoryClickEvent whatever the
 * button, and isRelated ties these conditions to MenuClickActionContainer.
 */
package com.rendarix.mortiscore.menus.conditioncontainers;

import com.rendarix.mortiscore.conditioncontainers.EventableConditionContainer;
import com.rendarix.mortiscore.conditioncontainers.conditions.Condition;
import com.rendarix.mortiscore.menus.actioncontainers.MenuClickActionContainer;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MenuClickConditionContainer extends EventableConditionContainer {

    public MenuClickConditionContainer(List<Condition> conditions) {
        super(conditions);
    }

    @Override
    public boolean isEvent(Event e) {
        return e instanceof InventoryClickEvent;
    }

    @Override
    public boolean isRelated(Class<?> clazz) {
        // Uses equals on the class, so only that exact class matches, not a subclass of it.
        return clazz.equals(MenuClickActionContainer.class);
    }
}
