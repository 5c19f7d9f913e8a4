/*
 * Numeric "<=" requirement, built by REGISTER from the section's "input" and "output" strings. It
 * passes when the resolved input does not exceed the resolved output.
 */
package com.rendarix.mortiscore.menus.requirements.types.comparators;

import com.rendarix.mortiscore.menus.requirements.types.manager.RequirementTypeRegister;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class ComparatorLessEqualRequirementType extends ComparatorRequirementType {

    public static final RequirementTypeRegister REGISTER = new RequirementTypeRegister(ComparatorLessEqualRequirementType.class) {
        @Override
        public ComparatorLessEqualRequirementType getRequirementType(ConfigurationSection section) {
            return new ComparatorLessEqualRequirementType(
                    section.getString("input"),
                    section.getString("output")
            );
        }
    };

    public ComparatorLessEqualRequirementType(String rawInput, String rawOutput) {
        super(rawInput, rawOutput);
    }

    @Override
    public boolean hasRequirement(Player player) {
        // For example, "3" against "3" passes, and "3.5" against "3" fails.
        return getInput(player) <= getOutput(player);
    }
}
