/*
 * Holds conditions linked to MenuViewActionContainer through isRelated, while isEvent returns
 * false for every event, the opposite of the view action container, which accepts every event.
 */
package com.rendarix.mortiscore.menus.conditioncontainers;

import com.rendarix.mortiscore.conditioncontainers.EventableConditionContainer;
import com.rendarix.mortiscore.conditioncontainers.conditions.Condition;
import com.rendarix.mortiscore.menus.actioncontainers.MenuViewActionContainer;

import java.util.List;

import org.bukkit.event.Event;

public class MenuViewConditionContainer extends EventableConditionContainer {

    public MenuViewConditionContainer(List<Condition> conditions) {
        super(conditions);
    }

    @Override
    public boolean isEvent(Event e) {
        return false;
    }

    @Override
    public boolean isRelated(Class<?> clazz) {
        // Exact class match through equals; a null clazz throws NullPointerException.
        return clazz.equals(MenuViewActionContainer.class);
    }
}
