/*
 * Requirement that applies to plain left clicks in an inventory and is tied only to
 * LeftClickAction.
 */
package com.rendarix.mortiscore.menus.requirements;

import com.rendarix.mortiscore.menus.actions.LeftClickAction;
import com.rendarix.mortiscore.menus.requirements.types.RequirementType;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;

public class LeftClickRequirement extends Requirement {

    public LeftClickRequirement(List<RequirementType> requirementTypes) {
        super(requirementTypes);
    }

    @Override
    public boolean isEvent(Event e) {
        if (!(e instanceof InventoryClickEvent)) return false;
        InventoryClickEvent event = (InventoryClickEvent) e;
        if (!event.isLeftClick()) return false;
        // Shift-left clicks are rejected here, so they fall to ShiftLeftClickRequirement and the
        // two never match the same click.
        return !event.isShiftClick();
    }

    @Override
    public boolean isRelated(Class<?> clazz) {
        // Uses exact class equality, so subclasses of LeftClickAction do not count as related.
        return clazz.equals(LeftClickAction.class);
    }
}
