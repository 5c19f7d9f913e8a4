/*
 * Holds the requirement classes, bound to Requirement as the base type and filled with seven
 * built-in ids when constructed. RequirementManager resolves each section name against these ids,
 * so a config key like "shift-left-click-requirement" maps to its class.
 */
package com.rendarix.mortiscore.menus.requirements.manager;

import com.rendarix.mortiscore.menus.ClassRegistry;
import com.rendarix.mortiscore.menus.requirements.ClickRequirement;
import com.rendarix.mortiscore.menus.requirements.LeftClickRequirement;
import com.rendarix.mortiscore.menus.requirements.OpenRequirement;
import com.rendarix.mortiscore.menus.requirements.Requirement;
import com.rendarix.mortiscore.menus.requirements.RightClickRequirement;
import com.rendarix.mortiscore.menus.requirements.ShiftLeftClickRequirement;
import com.rendarix.mortiscore.menus.requirements.ShiftRightClickRequirement;
import com.rendarix.mortiscore.menus.requirements.ViewRequirement;

public class RequirementRegistry extends ClassRegistry {

    public RequirementRegistry() {
        super(Requirement.class);
        addDefaults();
    }

    /**
     * Runs from the constructor, so every new registry starts with these seven entries before any
     * are added through RequirementManager.register.
     */
    @Override
    public void addDefaults() {
        register("open-requirement", OpenRequirement.class);
        register("view-requirement", ViewRequirement.class);
        register("click-requirement", ClickRequirement.class);
        register("left-click-requirement", LeftClickRequirement.class);
        register("right-click-requirement", RightClickRequirement.class);
        register("shift-left-click-requirement", ShiftLeftClickRequirement.class);
        register("shift-right-click-requirement", ShiftRightClickRequirement.class);
    }
}
