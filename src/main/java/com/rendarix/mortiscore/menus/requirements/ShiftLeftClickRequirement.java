/*
 * Requirement that applies to left clicks made while holding shift in an inventory and is tied
 * only to ShiftLeftClickAction.
 */
package com.rendarix.mortiscore.menus.requirements;

import com.rendarix.mortiscore.menus.actions.ShiftLeftClickAction;
import com.rendarix.mortiscore.menus.requirements.types.RequirementType;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ShiftLeftClickRequirement extends Requirement {

    public ShiftLeftClickRequirement(List<RequirementType> requirementTypes) {
        super(requirementTypes);
    }

    @Override
    public boolean isEvent(Event e) {
        if (!(e instanceof InventoryClickEvent)) return false;
        InventoryClickEvent event = (InventoryClickEvent) e;
        if (!event.isLeftClick()) return false;
        // The counterpart of LeftClickRequirement, so a left click matches exactly one of the two
        // depending on shift.
        return event.isShiftClick();
    }

    @Override
    public boolean isRelated(Class<?> clazz) {
        // Uses exact class equality, so subclasses of ShiftLeftClickAction do not count as
        // related.
        return clazz.equals(ShiftLeftClickAction.class);
    }
}
