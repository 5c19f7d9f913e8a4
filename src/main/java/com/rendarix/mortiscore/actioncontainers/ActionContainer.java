/*
 * Groups an ordered list of actions so they run as one unit, each action getting the same executor
 * and placeholder. setPlaceholder passes a placeholder down to every action, and clone produces an
 * independent copy by cloning every action in the list.
 */
package com.rendarix.mortiscore.actioncontainers;

import com.rendarix.mortiscore.actioncontainers.actions.Action;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.utils.Executor;
import com.rendarix.mortiscore.utils.Placeholderable;

import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ActionContainer implements Placeholderable, Cloneable {

    /**
     * The list is stored as given, not copied; the Lombok setter can replace it wholesale.
     */
    private List<Action> actions;

    public ActionContainer(List<Action> actions) {
        this.actions = actions;
    }

    public void execute(Executor executor, Placeholder placeholder) {
        // Runs in list order; an exception thrown by one action stops the actions after it.
        for (Action action : actions) {
            action.execute(executor, placeholder);
        }
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        for (Action action : actions) {
            action.setPlaceholder(placeholder);
        }
    }

    @Override
    public ActionContainer clone() {
        try {
            ActionContainer clone = (ActionContainer) super.clone();
            // Each action is cloned, so calling setPlaceholder on the clone leaves the original's
            // actions untouched.
            clone.actions = actions.stream().map(Action::clone).collect(Collectors.toList());
            return clone;
        } catch (CloneNotSupportedException e) {
            // Unreachable in practice, because this class implements Cloneable.
            throw new AssertionError();
        }
    }
}
