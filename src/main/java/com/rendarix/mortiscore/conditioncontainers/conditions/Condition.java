/*
 * Base for a single requirement whose result also drives its own actions. Subclasses supply the
 * test and the binding of their own placeholder fields. hasRequirement wraps the test so success
 * or deny actions fire on every evaluation, and setPlaceholder and clone cover the shared parts
 * before or alongside subclass work. The optional flag is what containers read when choosing
 * conditions for minimum counting.
 */
package com.rendarix.mortiscore.conditioncontainers.conditions;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.actioncontainers.ActionContainer;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderBoolean;
import com.rendarix.mortiscore.utils.Executor;
import com.rendarix.mortiscore.utils.Placeholderable;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public abstract class Condition implements Placeholderable,Cloneable {

    /**
     * Defaults to false, so a condition counts as non-optional unless set otherwise.
     */
    private PlaceholderBoolean placeholderOptional = new PlaceholderBoolean(false);
    private ActionContainer successActions,denyActions;

    protected Condition() {
    }

    /**
     * Reads nothing from the section itself; each subclass parses its own keys.
     */
    protected Condition(MortisCore core, JavaPlugin plugin, ConfigurationSection section) {
    }

    protected abstract boolean hasRequirementAbstract(Executor executor, Placeholder placeholder);

    protected abstract void setPlaceholderAbstract(Placeholder placeholder);

    /**
     * Every call runs success or deny actions, so evaluating a condition is not side-effect free.
     */
    public boolean hasRequirement(Executor executor, Placeholder placeholder) {
        boolean value = hasRequirementAbstract(executor,placeholder);
        executeActions(executor,placeholder,value);
        return value;
    }

    public void executeActions(Executor executor, Placeholder placeholder, boolean hasRequirement) {
        if (hasRequirement) executeSuccessActions(executor,placeholder);
        else executeDenyActions(executor,placeholder);
    }

    public void executeSuccessActions(Executor executor, Placeholder placeholder) {
        if (successActions == null) return;
        successActions.execute(executor,placeholder);
    }

    public void executeDenyActions(Executor executor, Placeholder placeholder) {
        if (denyActions == null) return;
        denyActions.execute(executor,placeholder);

    }

    /**
     * Shared parts are bound first and the subclass hook last.
     */
    @Override
    public void setPlaceholder(Placeholder placeholder) {
        placeholderOptional.setPlaceholder(placeholder);
        if (successActions != null) successActions.setPlaceholder(placeholder);
        if (denyActions != null) denyActions.setPlaceholder(placeholder);
        setPlaceholderAbstract(placeholder);
    }

    /**
     * Action containers are cloned only when present; otherwise the clone keeps the null copied by
     * super.clone.
     */
    @Override
    public Condition clone() {
        try {
            final Condition clone = (Condition) super.clone();
            clone.placeholderOptional = (PlaceholderBoolean) placeholderOptional.clone();
            if (successActions != null) clone.successActions = successActions.clone();
            if (denyActions != null) clone.denyActions = denyActions.clone();
            return clone;
        } catch (final CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
