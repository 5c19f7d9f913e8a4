/*
 * Base for action containers that also implement Eventable, reusing ActionContainer's execution
 * and deep clone.
 */
package com.rendarix.mortiscore.actioncontainers;

import com.rendarix.mortiscore.actioncontainers.actions.Action;
import com.rendarix.mortiscore.utils.Eventable;

import java.util.List;

public abstract class EventableActionContainer extends ActionContainer implements Eventable {

    protected EventableActionContainer(List<Action> actions) {
        super(actions);
    }

    @Override
    public EventableActionContainer clone() {
        // The cast holds because Object.clone keeps the runtime subclass, and super.clone has
        // already cloned the action list.
        return (EventableActionContainer) super.clone();
    }
}
