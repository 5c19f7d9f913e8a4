/*
 * Requirement tied to ViewAction that accepts any event it is tested against.
 */
package com.rendarix.mortiscore.menus.requirements;

import com.rendarix.mortiscore.menus.actions.ViewAction;
import com.rendarix.mortiscore.menus.requirements.types.RequirementType;

import java.util.List;

import org.bukkit.event.Event;

public class ViewRequirement extends Requirement {

    public ViewRequirement(List<RequirementType> requirementTypes) {
        super(requirementTypes);
    }

    @Override
    public boolean isEvent(Event e) {
        // Returns true with no check, so this requirement applies whatever the event's type, even
        // null.
        return true;
    }

    @Override
    public boolean isRelated(Class<?> clazz) {
        return clazz.equals(ViewAction.class);
    }
}
