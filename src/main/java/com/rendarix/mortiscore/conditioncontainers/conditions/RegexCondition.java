/*
 * Tests whether an input string fully matches a regular expression, and ReverseCondition can
 * invert the result. Both the input and the pattern are placeholder strings read against the
 * check-time placeholder. The check never reads the executor, so it works without any player.
 * Instances built from a config section read the "input" and "regex" keys.
 */
package com.rendarix.mortiscore.conditioncontainers.conditions;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderBoolean;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderString;
import com.rendarix.mortiscore.utils.Executor;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public class RegexCondition extends ReverseCondition {

    private PlaceholderString placeholderInput;
    private PlaceholderString placeholderRegex;

    public RegexCondition(PlaceholderBoolean placeholderReverse, PlaceholderString placeholderInput, PlaceholderString placeholderRegex) {
        super(placeholderReverse);
        this.placeholderInput = placeholderInput;
        this.placeholderRegex = placeholderRegex;
    }

    public RegexCondition(boolean reverse, String input, String regex) {
        this(new PlaceholderBoolean(reverse), new PlaceholderString(input, null), new PlaceholderString(regex, null));
    }

    public RegexCondition(MortisCore mortisCore, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(mortisCore, plugin, section);
        placeholderInput = new PlaceholderString(section.getString("input"));
        placeholderRegex = new PlaceholderString(section.getString("regex"));
    }

    @Override
    public boolean hasRequirementAbstract(Executor executor, Placeholder placeholder) {
        // String.matches compiles the pattern on every call and requires the whole input to match.
        // For example, input "abc" matches "a.c" but does not match "b". An invalid pattern throws
        // PatternSyntaxException instead of returning false.
        return placeholderInput.getObject(placeholder).matches(placeholderRegex.getObject(placeholder));
    }

    @Override
    public void setPlaceholderAbstract(Placeholder placeholder) {
        placeholderInput.setPlaceholder(placeholder);
        placeholderRegex.setPlaceholder(placeholder);
    }

    @Override
    public RegexCondition clone() {
        RegexCondition clone = (RegexCondition) super.clone();
        // Copies both strings, so the clone's input and pattern don't share placeholder state with
        // the original.
        clone.setPlaceholderInput((PlaceholderString) placeholderInput.clone());
        clone.setPlaceholderRegex((PlaceholderString) placeholderRegex.clone());
        return clone;
    }
}
