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

/**
 * Holds condition and action containers. Lookups select containers by event or by exact class.
 */
@Getter
@Setter
public class EventableContainer implements Cloneable {

    private List<EventableConditionContainer> eventableConditionContainers = new ArrayList<>();
    private List<EventableActionContainer> eventableActionContainers = new ArrayList<>();


    /**
     * Actions run only when the condition check passes. Returns whether the actions were run.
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
        boolean hasRequirements = true;
        for (EventableConditionContainer requirements : getConditionContainers(clazz)) {
            if (!requirements.hasConditions(executor, placeholder)) {
                hasRequirements = false;
            }
        }
        return hasRequirements;
    }

    /**
     * Runs every container of exactly this class in list order, with no condition check.
     */
    public void executeActionContainers(Class<?> clazz, Executor executor, Placeholder placeholder) {
        for (EventableActionContainer actions : getActionContainers(clazz)) {
            actions.execute(executor, placeholder);
        }
    }

    /**
     * Same flow as the class-based execute, but containers are selected by isEvent.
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
        boolean hasRequirements = true;
        for (EventableConditionContainer requirements : getConditionContainers(event)) {
            if (!requirements.hasConditions(executor, placeholder)) {
                hasRequirements = false;
            }
        }
        return hasRequirements;
    }

    public void executeActionContainers(Event event, Executor executor, Placeholder placeholder) {
        for (EventableActionContainer actions : getActionContainers(event)) {
            actions.execute(executor, placeholder);
        }
    }

    public void addConditionContainer(EventableConditionContainer requirement) {
        this.eventableConditionContainers.add(requirement);
    }

    public void addConditionContainers(List<EventableConditionContainer> requirements) {
        this.eventableConditionContainers.addAll(requirements);
    }

    public void addActionContainer(EventableActionContainer action) {
        this.eventableActionContainers.add(action);
    }

    public void addActionContainers(List<EventableActionContainer> actions) {
        this.eventableActionContainers.addAll(actions);
    }

    /**
     * Each call builds a new list. Changing the result leaves the stored containers unchanged.
     */
    public List<EventableConditionContainer> getConditionContainers(Event event) {
        return eventableConditionContainers.stream().filter(r -> r.isEvent(event)).collect(Collectors.toList());
    }

    public List<EventableActionContainer> getActionContainers(Event event) {
        return eventableActionContainers.stream().filter(a -> a.isEvent(event)).collect(Collectors.toList());
    }

    /**
     * Uses exact class equality, so subclasses of aClass are not selected.
     */
    public List<EventableConditionContainer> getConditionContainers(Class<?> aClass) {
        return eventableConditionContainers.stream().filter(r -> r.getClass().equals(aClass)).collect(Collectors.toList());
    }

    public List<EventableActionContainer> getActionContainers(Class<?> aClass) {
        return eventableActionContainers.stream().filter(a -> a.getClass().equals(aClass)).collect(Collectors.toList());
    }

    /**
     * Searches every action container in order, whatever its event. Only an exact class match
     * counts, which is what makes the cast hold. Returns null when nothing matches.
     */
    public <T extends Action> T getFirstAction(Class<T> aClass) {
        for (EventableActionContainer container : this.eventableActionContainers) {
            for (Action action : container.getActions()) {
                if (action.getClass().equals(aClass)) return (T) action;
            }
        }
        return null;
    }

    @Override
    public EventableContainer clone() {
        try {
            EventableContainer clone = (EventableContainer) super.clone();
            // Setters can leave a list null, and a null list is kept as null.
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
