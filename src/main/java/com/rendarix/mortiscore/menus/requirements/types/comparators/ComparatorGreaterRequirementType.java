/*
 * Numeric ">" requirement, built by REGISTER from the section's "input" and "output" strings. It
 * passes only when the resolved input is strictly larger.
 */
package com.rendarix.mortiscore.menus.requirements.types.comparators;

import com.rendarix.mortiscore.menus.requirements.types.manager.RequirementTypeRegister;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class ComparatorGreaterRequirementType extends ComparatorRequirementType {

    public static final RequirementTypeRegister REGISTER = new RequirementTypeRegister(ComparatorGreaterRequirementType.class) {
        @Override
        public ComparatorGreaterRequirementType getRequirementType(ConfigurationSection section) {
            return new ComparatorGreaterRequirementType(
                    section.getString("input"),
                    section.getString("output")
            );
        }
    };

    public ComparatorGreaterRequirementType(String rawInput, String rawOutput) {
        super(rawInput, rawOutput);
    }

    @Override
    public boolean hasRequirement(Player player) {
        // Equal values fail here. For example, "5" against "5" is false, while "5.1" against "5"
        // is true.
        return getInput(player) > getOutput(player);
    }
}
