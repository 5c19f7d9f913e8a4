/*
 * Base for the numeric comparison requirements. It keeps the raw "input" and "output" text and
 * turns each into a double for subclasses to compare. The player-taking getters substitute
 * placeholders first, and the no-argument getters parse the raw text directly.
 */
package com.rendarix.mortiscore.menus.requirements.types.comparators;

import com.rendarix.mortiscore.menus.requirements.types.RequirementType;
import com.rendarix.mortiscore.utils.MessageUtils;

import org.bukkit.entity.Player;

public abstract class ComparatorRequirementType extends RequirementType {

    private final String rawInput;
    private final String rawOutput;

    protected ComparatorRequirementType(String rawInput, String rawOutput) {
        this.rawInput = rawInput;
        this.rawOutput = rawOutput;
    }

    public double getInput(Player player) {
        // If the substituted text is not a number, Double.parseDouble throws
        // NumberFormatException, and that exception reaches the caller of hasRequirement.
        return Double.parseDouble(MessageUtils.setPlaceholderAPI(rawInput, player));
    }

    public double getOutput(Player player) {
        return Double.parseDouble(MessageUtils.setPlaceholderAPI(rawOutput, player));
    }

    /**
     * No placeholder substitution is done here, so raw text that still contains placeholders is
     * not numeric and throws.
     */
    public double getInput() {
        return Double.parseDouble(rawInput);
    }

    public double getOutput() {
        return Double.parseDouble(rawOutput);
    }

    public String getRawInput() {
        return rawInput;
    }

    public String getRawOutput() {
        return rawOutput;
    }
}
