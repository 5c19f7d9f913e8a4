/*
 * Abstract container type that combines the condition container behaviour with the Eventable and
 * Relatable interfaces, adding no fields or logic of its own.
 */
package com.rendarix.mortiscore.conditioncontainers;

import com.rendarix.mortiscore.conditioncontainers.conditions.Condition;
import com.rendarix.mortiscore.utils.Eventable;
import com.rendarix.mortiscore.utils.Relatable;

import java.util.List;

public abstract class EventableConditionContainer extends ConditionContainer implements Eventable, Relatable {

    protected EventableConditionContainer(List<Condition> conditions) {
        super(conditions);
    }

    /**
     * Narrows the return type; the deep copy is done by the parent clone.
     */
    @Override
    public EventableConditionContainer clone() {
        return (EventableConditionContainer) super.clone();
    }
}
