/*
 * Numeric ">=" requirement. REGISTER reads "input" and "output" from the section, and the check
 * passes when the resolved input is at least the resolved output.
 */
package com.rendarix.mortiscore.menus.requirements.types.comparators;

import com.rendarix.mortiscore.menus.requirements.types.manager.RequirementTypeRegister;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class ComparatorGreaterEqualRequirementType extends ComparatorRequirementType {

    public static final RequirementTypeRegister REGISTER = new RequirementTypeRegister(ComparatorGreaterEqualRequirementType.class) {
        @Override
        public ComparatorGreaterEqualRequirementType getRequirementType(ConfigurationSection section) {
            return new ComparatorGreaterEqualRequirementType(
                    section.getString("input"),
                    section.getString("output")
            );
        }
    };

    public ComparatorGreaterEqualRequirementType(String rawInput, String rawOutput) {
        super(rawInput, rawOutput);
    }

    @Override
    public boolean hasRequirement(Player player) {
        // For example, input "5" against output "5" passes, and input "4.9" against output "5"
        // fails.
        return getInput(player) >= getOutput(player);
    }
}
