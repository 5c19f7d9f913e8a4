/*
 * Requirement that applies when an inventory opens and is tied only to OpenAction.
 */
package com.rendarix.mortiscore.menus.requirements;

import com.rendarix.mortiscore.menus.actions.OpenAction;
import com.rendarix.mortiscore.menus.requirements.types.RequirementType;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryOpenEvent;

public class OpenRequirement extends Requirement {

    public OpenRequirement(List<RequirementType> requirementTypes) {
        super(requirementTypes);
    }

    @Override
    public boolean isEvent(Event e) {
        // Any other event, including clicks, is rejected.
        return e instanceof InventoryOpenEvent;
    }

    @Override
    public boolean isRelated(Class<?> clazz) {
        // Uses exact class equality, so subclasses of OpenAction do not count as related.
        return clazz.equals(OpenAction.class);
    }
}
