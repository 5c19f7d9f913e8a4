/*
 * Evaluates a list of conditions for an executor and placeholder, then runs the success or deny
 * action container for the overall result. With a positive minimum it counts passing optional
 * conditions and can stop once the minimum is met; otherwise every condition must pass. Individual
 * conditions also fire their own actions as they are tested, so container actions run after any
 * condition actions. setPlaceholder pushes one placeholder into all conditions, settings and
 * actions, and clone copies those same parts through their own clone methods.
 */
package com.rendarix.mortiscore.conditioncontainers;

import com.rendarix.mortiscore.actioncontainers.ActionContainer;
import com.rendarix.mortiscore.conditioncontainers.conditions.Condition;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderBoolean;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderInteger;
import com.rendarix.mortiscore.utils.Executor;
import com.rendarix.mortiscore.utils.Placeholderable;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ConditionContainer implements Placeholderable,Cloneable {

    private List<Condition> conditions;
    /**
     * Minimum of zero selects the all-conditions mode in hasConditions.
     */
    private PlaceholderInteger placeholderMinimum = new PlaceholderInteger(0);
    /**
     * Only consulted when the minimum is above zero.
     */
    private PlaceholderBoolean placeholderStopAtSuccess = new PlaceholderBoolean(false);

    /**
     * Either may be null, in which case that outcome runs no container actions.
     */
    private ActionContainer successActions,denyActions;

    /**
     * The list is kept as given, not copied.
     */
    protected ConditionContainer(List<Condition> conditions) {
        this.conditions = conditions;
    }

    public boolean hasConditions(Executor executor, Placeholder placeholder) {
        int minimum = placeholderMinimum.getObject(placeholder);
        boolean hasRequirements;
        if (minimum > 0) {
            hasRequirements = false;

            int success = 0;
            // Only conditions whose optional flag resolves true are counted here; non-optional
            // ones are not evaluated in this mode. Example: minimum 2, stop-at-success true,
            // optional A and B pass, C fails: A gives 1, B gives 2, then the check before C
            // breaks, so C is never tested and its actions never run.
            for (Condition condition : getOptionalConditions(placeholder)) {
                // The check sits before each test, so when the last condition reaches the minimum
                // the loop simply ends and the check after the loop sets the result instead.
                if (placeholderStopAtSuccess.getObject(placeholder) && success >= minimum) {
                    hasRequirements = true;
                    break;
                }
                if (condition.hasRequirement(executor, placeholder)) success++;
            }
            // Covers the case where stopping is off or the minimum was reached on the final
            // condition; if fewer pass than the minimum, the result stays false.
            if (success >= minimum) hasRequirements = true;
        }  else {
            hasRequirements = true;

            // Every condition is tested, optional or not, with no early exit, so each one's own
            // success or deny actions run even after a failure.
            for (Condition condition : getConditions()) {
                if (!condition.hasRequirement(executor,placeholder)) {
                    hasRequirements = false;
                }
            }
        }
        // Container actions run after all tested conditions have fired theirs.
        executeActions(executor,placeholder,hasRequirements);
        return hasRequirements;
    }

    public void executeActions(Executor executor, Placeholder placeholder, boolean hasRequirements) {
        if (hasRequirements) executeSuccessActions(executor,placeholder);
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

    public List<Condition> getOptionalConditions(Placeholder placeholder) {
        return getConditions(true,placeholder);
    }

    public List<Condition> getNonOptionalConditions(Placeholder placeholder) {
        return getConditions(false,placeholder);
    }

    /**
     * Re-reads each condition's optional flag with the given placeholder, so the split can change
     * per call; the result is a new list in original order.
     */
    public List<Condition> getConditions(boolean optional, Placeholder placeholder) {
        List<Condition> selected = new ArrayList<>();
        for (Condition condition : conditions) {
            if (optional) {
                if (condition.getPlaceholderOptional().getObject(placeholder)) {
                    selected.add(condition);
                }
                continue;
            }
            if (!condition.getPlaceholderOptional().getObject(placeholder)) {
                selected.add(condition);
            }
        }
        return selected;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        // Assumes the conditions list is non-null; the two settings always exist, while the action
        // containers may be absent.
        for (Condition condition : conditions) condition.setPlaceholder(placeholder);
        placeholderMinimum.setPlaceholder(placeholder);
        placeholderStopAtSuccess.setPlaceholder(placeholder);
        if (successActions != null) successActions.setPlaceholder(placeholder);
        if (denyActions != null) denyActions.setPlaceholder(placeholder);
    }

    @Override
    public ConditionContainer clone() {
        try {
            final ConditionContainer clone = (ConditionContainer) super.clone();
            // Each condition is cloned into a new list, so the clone does not share list or
            // condition objects with the original.
            clone.conditions = conditions.stream().map(Condition::clone).collect(Collectors.toList());
            clone.placeholderMinimum = (PlaceholderInteger) placeholderMinimum.clone();
            clone.placeholderStopAtSuccess = (PlaceholderBoolean) placeholderStopAtSuccess.clone();
            if (successActions != null) clone.successActions = successActions.clone();
            if (denyActions != null) clone.denyActions = denyActions.clone();
            return clone;
        } catch (final CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }


}
