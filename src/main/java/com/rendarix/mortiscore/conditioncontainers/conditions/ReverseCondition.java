/*
 * Base class for conditions whose outcome can be inverted by a boolean placeholder. Subclasses
 * implement hasRequirementAbstract for the raw test. hasRequirement applies the reverse flag, runs
 * the actions for the final value and returns that value. Setting a placeholder and cloning both
 * handle the reverse flag as well as deferring to Condition.
 */
package com.rendarix.mortiscore.conditioncontainers.conditions;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderBoolean;
import com.rendarix.mortiscore.utils.Executor;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public abstract class ReverseCondition extends Condition {

    /**
     * Null when a config section had no "reverse" key. The constructor that takes a boolean always
     * creates one.
     */
    private PlaceholderBoolean placeholderReverse;

    protected ReverseCondition(PlaceholderBoolean placeholderReverse) {
        this.placeholderReverse = placeholderReverse;
    }

    protected ReverseCondition(boolean reverse) {
        this(new PlaceholderBoolean(reverse));
    }

    protected ReverseCondition(MortisCore mortisCore, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(mortisCore, plugin, section);
        // Reversal is set only when the key is configured; if the key is absent, the field stays
        // null and reversal is off.
        if (section.contains("reverse"))
            placeholderReverse = new PlaceholderBoolean(section.getString("reverse"));
    }

    @Override
    public boolean hasRequirement(Executor executor, Placeholder placeholder) {
        boolean value;
        if (placeholderReverse != null) {
            // The inequality works as exclusive-or. With reverse true, a raw true gives false and
            // a raw false gives true. With reverse false, the raw result passes through unchanged.
            value = placeholderReverse.getObject(placeholder) != hasRequirementAbstract(executor, placeholder);
        } else {
            value = hasRequirementAbstract(executor, placeholder);
        }
        // The actions receive the value after reversal, not the raw test result.
        executeActions(executor, placeholder, value);
        return value;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        if (placeholderReverse != null)
            placeholderReverse.setPlaceholder(placeholder);
        super.setPlaceholder(placeholder);
    }

    @Override
    public ReverseCondition clone() {
        ReverseCondition clone = (ReverseCondition) super.clone();

        // Copies the flag only when it exists, so a clone of a condition with no reverse flag
        // stays without one.
        if (placeholderReverse != null)
            clone.setPlaceholderReverse((PlaceholderBoolean) placeholderReverse.clone());
        return clone;
    }
}
