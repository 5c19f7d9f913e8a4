/*
 * Holds conditions for a plain left click, using the same test as MenuLeftClickActionContainer,
 * and isRelated pairs them with exactly that action container class.
 */
package com.rendarix.mortiscore.menus.conditioncontainers;

import com.rendarix.mortiscore.conditioncontainers.EventableConditionContainer;
import com.rendarix.mortiscore.conditioncontainers.conditions.Condition;
import com.rendarix.mortiscore.menus.actioncontainers.MenuLeftClickActionContainer;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MenuLeftClickConditionContainer extends EventableConditionContainer {

    public MenuLeftClickConditionContainer(List<Condition> conditions) {
        super(conditions);
    }

    @Override
    public boolean isEvent(Event e) {
        if(e instanceof InventoryClickEvent event) {
            if(!event.isLeftClick()) return false;
            // A shift-left click gives false here, as does a right click one line earlier and any
            // non-click event or null below.
            return !event.isShiftClick();
        }
        return false;
    }

    @Override
    public boolean isRelated(Class<?> clazz) {
        return clazz.equals(MenuLeftClickActionContainer.class);
    }
}
