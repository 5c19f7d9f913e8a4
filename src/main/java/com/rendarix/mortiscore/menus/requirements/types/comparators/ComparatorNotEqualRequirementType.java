/*
 * Numeric "!=" requirement, built by REGISTER from the section's "input" and "output" strings. It
 * is registered under "!=", which the registry's trim keeps intact rather than stripping the '!'.
 */
package com.rendarix.mortiscore.menus.requirements.types.comparators;

import com.rendarix.mortiscore.menus.requirements.types.manager.RequirementTypeRegister;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class ComparatorNotEqualRequirementType extends ComparatorRequirementType {

    public static final RequirementTypeRegister REGISTER = new RequirementTypeRegister(ComparatorNotEqualRequirementType.class) {
        @Override
        public ComparatorNotEqualRequirementType getRequirementType(ConfigurationSection section) {
            return new ComparatorNotEqualRequirementType(
                    section.getString("input"),
                    section.getString("output")
            );
        }
    };

    public ComparatorNotEqualRequirementType(String rawInput, String rawOutput) {
        super(rawInput, rawOutput);
    }

    @Override
    public boolean hasRequirement(Player player) {
        // An exact double comparison, so "1" and "1.0" count as equal and fail.
        return getInput(player) != getOutput(player);
    }
}
