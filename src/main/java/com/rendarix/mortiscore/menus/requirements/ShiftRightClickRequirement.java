/*
 * Requirement that applies to right clicks made while holding shift in an inventory and is tied
 * only to ShiftRightClickAction.
 */
package com.rendarix.mortiscore.menus.requirements;

import com.rendarix.mortiscore.menus.actions.ShiftRightClickAction;
import com.rendarix.mortiscore.menus.requirements.types.RequirementType;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ShiftRightClickRequirement extends Requirement {

    public ShiftRightClickRequirement(List<RequirementType> requirementTypes) {
        super(requirementTypes);
    }

    @Override
    public boolean isEvent(Event e) {
        if (!(e instanceof InventoryClickEvent)) return false;
        InventoryClickEvent event = (InventoryClickEvent) e;
        if (!event.isRightClick()) return false;
        // The counterpart of RightClickRequirement, so a right click matches exactly one of the
        // two depending on shift.
        return event.isShiftClick();
    }

    @Override
    public boolean isRelated(Class<?> clazz) {
        // Uses exact class equality, so subclasses of ShiftRightClickAction do not count as
        // related.
        return clazz.equals(ShiftRightClickAction.class);
    }
}
