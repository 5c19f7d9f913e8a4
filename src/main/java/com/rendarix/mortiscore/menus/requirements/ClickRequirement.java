/*
 * Requirement that applies to any inventory click and is tied only to ClickAction.
 */
package com.rendarix.mortiscore.menus.requirements;

import com.rendarix.mortiscore.menus.actions.ClickAction;
import com.rendarix.mortiscore.menus.requirements.types.RequirementType;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ClickRequirement extends Requirement {

    public ClickRequirement(List<RequirementType> requirementTypes) {
        super(requirementTypes);
    }

    @Override
    public boolean isEvent(Event e) {
        // Accepts every click kind, including shift and right clicks, unlike the narrower click
        // requirements.
        return e instanceof InventoryClickEvent;
    }

    @Override
    public boolean isRelated(Class<?> clazz) {
        // Uses exact class equality, so subclasses of ClickAction do not count as related.
        return clazz.equals(ClickAction.class);
    }
}
