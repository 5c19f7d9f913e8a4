/*
 * Holds conditions for inventory opening: isEvent accepts only an InventoryOpenEvent, and
 * isRelated pairs them with MenuOpenActionContainer.
 */
package com.rendarix.mortiscore.menus.conditioncontainers;

import com.rendarix.mortiscore.conditioncontainers.EventableConditionContainer;
import com.rendarix.mortiscore.conditioncontainers.conditions.Condition;
import com.rendarix.mortiscore.menus.actioncontainers.MenuOpenActionContainer;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryOpenEvent;

public class MenuOpenConditionContainer extends EventableConditionContainer {

    public MenuOpenConditionContainer(List<Condition> conditions) {
        super(conditions);
    }

    @Override
    public boolean isEvent(Event e) {
        return e instanceof InventoryOpenEvent;
    }

    @Override
    public boolean isRelated(Class<?> clazz) {
        // Exact class match through equals, so a subclass of MenuOpenActionContainer is not
        // counted as related, and a null clazz throws NullPointerException.
        return clazz.equals(MenuOpenActionContainer.class);
    }
}
