/*
 * Evaluates a list of checks against a menu holder, then runs either the success or the deny
 * actions and returns the outcome. With min at zero, the default, every check must pass, whether
 * it is optional or not. With min above zero, only optional checks are run, at least min of them
 * must pass, and non-optional checks are ignored. Subclasses decide which event and which action
 * class the requirement belongs to.
 */
package com.rendarix.mortiscore.menus.requirements;

import com.rendarix.mortiscore.menus.Eventable;
import com.rendarix.mortiscore.menus.MenuHolder;
import com.rendarix.mortiscore.menus.actions.type.ActionType;
import com.rendarix.mortiscore.menus.requirements.types.RequirementType;

import java.util.ArrayList;
import java.util.List;

public abstract class Requirement implements Eventable, Relatable {

    /**
     * Held as given, not copied, and filtered on each call into optional and non-optional subsets.
     */
    private final List<RequirementType> requirementTypes;

    /**
     * Zero selects the all-must-pass mode; a positive value selects the count-of-optional-checks
     * mode.
     */
    private int min;
    /**
     * When true, optional checks stop being run once min of them have passed.
     */
    private boolean stopAtSuccess;

    /**
     * Both action lists stay null until set, and null is treated as having no actions.
     */
    private List<ActionType> successActions;
    private List<ActionType> denyActions;

    protected Requirement(List<RequirementType> requirementTypes) {
        this.requirementTypes = requirementTypes;
        min = 0;
        stopAtSuccess = false;
    }

    /**
     * Example with min 2, stopAtSuccess true, and optional checks pass, pass, fail: the third
     * iteration sees two successes and breaks, so the third check never runs and the result is
     * true.
     */
    public boolean execute(MenuHolder holder) {
        boolean hasRequirements;
        // If min is larger than the number of optional checks, the result is always false.
        if (min > 0) {
            hasRequirements = false;
            int success = 0;
            for (RequirementType type : getOptionalRequirementTypes()) {
                if (stopAtSuccess && success >= min) {
                    hasRequirements = true;
                    break;
                }
                if (type.execute(holder)) success++;
            }
            // Needed because the early break only fires at the start of a later iteration. When
            // the min-th pass comes from the last check, or stopAtSuccess is false, the loop ends
            // without setting the flag.
            if (success >= min) hasRequirements = true;
        } else {
            hasRequirements = true;
            // Does not stop at the first failure, so every check still runs after one fails.
            for (RequirementType type : getRequirementTypes()) {
                if (!type.execute(holder)) hasRequirements = false;
            }
        }
        executeActions(holder, hasRequirements);
        return hasRequirements;
    }

    /**
     * The flag picks exactly one of the two action lists; the other list is not run.
     */
    public void executeActions(MenuHolder holder, boolean hasRequirements) {
        if (hasRequirements) {
            executeSuccessActions(holder);
        } else {
            executeDenyActions(holder);
        }
    }

    public void executeSuccessActions(MenuHolder holder) {
        if (successActions == null) return;
        for (ActionType action : successActions) {
            action.execute(holder);
        }
    }

    public void executeDenyActions(MenuHolder holder) {
        if (denyActions == null) return;
        for (ActionType action : denyActions) {
            action.execute(holder);
        }
    }

    public List<RequirementType> getOptionalRequirementTypes() {
        return getRequirementTypes(true);
    }

    public List<RequirementType> getNonOptionalRequirementTypes() {
        return getRequirementTypes(false);
    }

    /**
     * Builds a new list on each call and keeps the checks in their original order.
     */
    public List<RequirementType> getRequirementTypes(boolean optional) {
        List<RequirementType> types = new ArrayList<>();
        for (RequirementType requirementType : requirementTypes) {
            if (optional) {
                if (requirementType.isOptional()) types.add(requirementType);
            } else {
                if (!requirementType.isOptional()) types.add(requirementType);
            }
        }
        return types;
    }

    public List<RequirementType> getRequirementTypes() {
        return requirementTypes;
    }

    public int getMin() {
        return min;
    }

    public boolean isStopAtSuccess() {
        return stopAtSuccess;
    }

    public List<ActionType> getSuccessActions() {
        return successActions;
    }

    public List<ActionType> getDenyActions() {
        return denyActions;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setStopAtSuccess(boolean stopAtSuccess) {
        this.stopAtSuccess = stopAtSuccess;
    }

    public void setSuccessActions(List<ActionType> successActions) {
        this.successActions = successActions;
    }

    public void setDenyActions(List<ActionType> denyActions) {
        this.denyActions = denyActions;
    }
}
