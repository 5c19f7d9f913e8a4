/*
 * Holds condition containers and action containers and uses them as a gate. The conditions
 * selected by an event, or by exact runtime class, are all checked with one executor and
 * placeholder. Only if every one of them passes are the matching action containers executed with
 * the same arguments. Events are matched through each container's isEvent, and classes through
 * exact class equality. The lists grow through the add methods, and clone deep-copies both by
 * cloning each container.
 */
package com.rendarix.mortiscore.utils;

import com.rendarix.mortiscore.actioncontainers.EventableActionContainer;
import com.rendarix.mortiscore.actioncontainers.actions.Action;
import com.rendarix.mortiscore.conditioncontainers.EventableConditionContainer;
import com.rendarix.mortiscore.placeholders.Placeholder;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.event.Event;

@Getter
@Setter
public class EventableContainer implements Cloneable {

    /**
     * Starts empty and keeps insertion order, so the filters below check and run containers in the
     * order they were added.
     */
    private List<EventableConditionContainer> eventableConditionContainers = new ArrayList<>();
    private List<EventableActionContainer> eventableActionContainers = new ArrayList<>();


    /**
     * Runs the action containers whose class equals clazz only when the condition containers of
     * that class all pass, and returns whether they ran. With no matching condition containers,
     * the actions run and the result is true.
     */
    public boolean execute(Class<?> clazz, Executor executor, Placeholder placeholder) {
        if (hasConditionContainers(clazz, executor, placeholder)) {
            executeActionContainers(clazz, executor, placeholder);
            return true;
        }
        return false;
    }

    /**
     * Returns true only when every container of exactly this class reports hasConditions as true.
     * Every container is checked, so each runs its own success or deny actions. If no container
     * matches, it returns true.
     */
    public boolean hasConditionContainers(Class<?> clazz, Executor executor, Placeholder placeholder) {
        boolean conditionsMet = true;
        for (EventableConditionContainer conditionContainer : getConditionContainers(clazz)) {
            if (!conditionContainer.hasConditions(executor, placeholder)) {
                conditionsMet = false;
            }
        }
        return conditionsMet;
    }

    /**
     * Runs each selected action container in list order, with no condition check of its own.
     */
    public void executeActionContainers(Class<?> clazz, Executor executor, Placeholder placeholder) {
        for (EventableActionContainer actionContainer : getActionContainers(clazz)) {
            actionContainer.execute(executor, placeholder);
        }
    }

    /**
     * For example, with two condition containers matching the event, one passing and one failing,
     * both are checked, no actions run and the result is false.
     */
    public boolean execute(Event event, Executor executor, Placeholder placeholder) {
        if (hasConditionContainers(event, executor, placeholder)) {
            executeActionContainers(event, executor, placeholder);
            return true;
        }
        return false;
    }

    /**
     * Returns true only when every container matching the event reports hasConditions as true.
     * Every container is checked, so each runs its own success or deny actions. If no container
     * matches, it returns true.
     */
    public boolean hasConditionContainers(Event event, Executor executor, Placeholder placeholder) {
        boolean conditionsMet = true;
        for (EventableConditionContainer conditionContainer : getConditionContainers(event)) {
            if (!conditionContainer.hasConditions(executor, placeholder)) {
                conditionsMet = false;
            }
        }
        return conditionsMet;
    }

    public void executeActionContainers(Event event, Executor executor, Placeholder placeholder) {
        for (EventableActionContainer actionContainer : getActionContainers(event)) {
            actionContainer.execute(executor, placeholder);
        }
    }

    public void addConditionContainer(EventableConditionContainer conditionContainer) {
        this.eventableConditionContainers.add(conditionContainer);
    }

    public void addConditionContainers(List<EventableConditionContainer> conditionContainers) {
        this.eventableConditionContainers.addAll(conditionContainers);
    }

    public void addActionContainer(EventableActionContainer actionContainer) {
        this.eventableActionContainers.add(actionContainer);
    }

    public void addActionContainers(List<EventableActionContainer> actionContainers) {
        this.eventableActionContainers.addAll(actionContainers);
    }

    /**
     * Filters afresh on each call into a new list, so adding to or removing from the result leaves
     * the stored containers unchanged.
     */
    public List<EventableConditionContainer> getConditionContainers(Event event) {
        return eventableConditionContainers.stream().filter(r -> r.isEvent(event)).collect(Collectors.toList());
    }

    public List<EventableActionContainer> getActionContainers(Event event) {
        return eventableActionContainers.stream().filter(a -> a.isEvent(event)).collect(Collectors.toList());
    }

    /**
     * Uses exact class equality, so subclasses of clazz are not selected.
     */
    public List<EventableConditionContainer> getConditionContainers(Class<?> clazz) {
        return eventableConditionContainers.stream().filter(r -> r.getClass().equals(clazz)).collect(Collectors.toList());
    }

    public List<EventableActionContainer> getActionContainers(Class<?> clazz) {
        return eventableActionContainers.stream().filter(a -> a.getClass().equals(clazz)).collect(Collectors.toList());
    }

    /**
     * Scans containers in order and, within each, its actions in order, returning the first action
     * whose runtime class equals clazz exactly. Returns null if no action matches.
     */
    public <T extends Action> T getFirstAction(Class<T> clazz) {
        for (EventableActionContainer container : this.eventableActionContainers) {
            for (Action action : container.getActions()) {
                if (action.getClass().equals(clazz)) return (T) action;
            }
        }
        return null;
    }

    /**
     * super.clone copies the fields shallowly. Both lists are then replaced by new lists of cloned
     * containers, so the copy shares no container with the original. Null lists stay null, and
     * because the class implements java.lang.Cloneable through the local interface, Object.clone
     * does not throw here.
     */
    @Override
    public EventableContainer clone() {
        try {
            EventableContainer clone = (EventableContainer) super.clone();
            if (this.eventableConditionContainers != null)
                clone.eventableConditionContainers = this.eventableConditionContainers.stream().map(EventableConditionContainer::clone).collect(Collectors.toList());
            if (this.eventableActionContainers != null)
                clone.eventableActionContainers = this.eventableActionContainers.stream().map(EventableActionContainer::clone).collect(Collectors.toList());
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
