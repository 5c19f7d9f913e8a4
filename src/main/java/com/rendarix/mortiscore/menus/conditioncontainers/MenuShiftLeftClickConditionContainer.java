/*
 * Holds conditions for a left click made with shift held, matching events the same way as
 * MenuShiftLeftClickActionContainer, and isRelated pairs them with exactly that class.
 */
package com.rendarix.mortiscore.menus.conditioncontainers;

import com.rendarix.mortiscore.conditioncontainers.EventableConditionContainer;
import com.rendarix.mortiscore.conditioncontainers.conditions.Condition;
import com.rendarix.mortiscore.menus.actioncontainers.MenuShiftLeftClickActionContainer;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MenuShiftLeftClickConditionContainer extends EventableConditionContainer {

    public MenuShiftLeftClickConditionContainer(List<Condition> conditions) {
        super(conditions);
    }

    @Override
    public boolean isEvent(Event e) {
        if(e instanceof InventoryClickEvent event) {
            if(!event.isLeftClick()) return false;
            // A plain left click returns false here; a right click, a non-click event or null is
            // rejected before reaching this line.
            return event.isShiftClick();
        }
        return false;
    }

    @Override
    public boolean isRelated(Class<?> clazz) {
        return clazz.equals(MenuShiftLeftClickActionContainer.class);
    }
}
