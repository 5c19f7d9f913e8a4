/*
 * Numeric "==" requirement. REGISTER builds one from a config section's "input" and "output"
 * strings, and the check passes when both values, after placeholder substitution, parse to the
 * same double.
 */
package com.rendarix.mortiscore.menus.requirements.types.comparators;

import com.rendarix.mortiscore.menus.requirements.types.manager.RequirementTypeRegister;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class ComparatorEqualRequirementType extends ComparatorRequirementType {

    public static final RequirementTypeRegister REGISTER = new RequirementTypeRegister(ComparatorEqualRequirementType.class) {
        @Override
        public ComparatorEqualRequirementType getRequirementType(ConfigurationSection section) {
            return new ComparatorEqualRequirementType(
                    section.getString("input"),
                    section.getString("output")
            );
        }
    };

    public ComparatorEqualRequirementType(String rawInput, String rawOutput) {
        super(rawInput, rawOutput);
    }

    @Override
    public boolean hasRequirement(Player player) {
        // The comparison is exact on doubles. For example, "1" and "1.0" both parse to 1.0 and
        // pass, while "0.3" and "0.30001" fail.
        return getInput(player) == getOutput(player);
    }
}
