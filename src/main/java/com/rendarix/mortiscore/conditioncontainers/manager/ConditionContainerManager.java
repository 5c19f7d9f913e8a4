/*
 * Builds condition containers from configuration sections. getContainers walks a parent section,
 * getContainer resolves each child's class from the registry by owner class and section name, and
 * getExactContainer creates the instance reflectively with its parsed conditions. It then fills in
 * the optional settings and the success or deny action containers through the core's action
 * container manager. The event variants run the same path and keep only
 * EventableConditionContainer results. The registry and the ConditionManager are created once per
 * manager and shared by every call.
 */
package com.rendarix.mortiscore.conditioncontainers.manager;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.actioncontainers.ActionContainer;
import com.rendarix.mortiscore.conditioncontainers.ConditionContainer;
import com.rendarix.mortiscore.conditioncontainers.EventableConditionContainer;
import com.rendarix.mortiscore.conditioncontainers.conditions.Condition;
import com.rendarix.mortiscore.conditioncontainers.conditions.manager.ConditionManager;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderBoolean;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderInteger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.Getter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public class ConditionContainerManager {

    @Getter
    private final ConditionContainerRegistry registry = new ConditionContainerRegistry();

    @Getter
    private final MortisCore core;
    @Getter
    private final ConditionManager conditionManager;

    public ConditionContainerManager(MortisCore core) {
        this.core = core;
        conditionManager = new ConditionManager(core);
    }

    /**
     * The container class must declare a constructor taking a single List, since
     * getDeclaredConstructor looks only at constructors declared on that class itself. The parsed
     * conditions are passed to it, and every optional key is applied to the new instance
     * afterwards.
     */
    public <T extends ConditionContainer> T getExactContainer(JavaPlugin plugin, ConfigurationSection section, Class<T> containerClass) throws ConfigException {
        String name = section.getName();

        // A missing conditions subsection throws NullPointerException here rather than a
        // ConfigException, so that error carries no configuration path.
        ConfigurationSection conditionsSection = Objects.requireNonNull(section.getConfigurationSection("conditions"));

        List<Condition> conditions = conditionManager.getConditions(plugin, conditionsSection);

        T container;
        try {
            Constructor<T> constructor = containerClass.getDeclaredConstructor(List.class);
            container = constructor.newInstance(conditions);
        } catch (Exception exp) {
            // Reflection wraps anything the constructor throws in InvocationTargetException. A
            // ConfigException from the container is unwrapped, given this section as its path and
            // rethrown. Any other failure, including a missing constructor, becomes a generic
            // error naming the section.
            if (exp instanceof InvocationTargetException invocationExp) {
                Throwable cause = invocationExp.getCause();
                if (cause instanceof ConfigException configExp) {
                    configExp.setPath(section);
                    throw configExp;
                }
            }
            throw new ConfigException(section, name + ": Failed Condition Container");
        }

        // Both settings are read as raw strings and wrapped in placeholder objects, so they are
        // not parsed here. Absent keys leave the container's own defaults untouched.
        if (section.contains("minimum-conditions")) {
            container.setPlaceholderMinimum(new PlaceholderInteger(section.getString("minimum-conditions")));
        }

        if (section.contains("stop-at-success")) {
            container.setPlaceholderStopAtSuccess(new PlaceholderBoolean(section.getString("stop-at-success")));
        }

        // Action sections are optional, but once the key exists a plain value yields a null
        // subsection, which goes to ConfigException.requireNonNull together with this section.
        if (section.contains("success-actions")) {
            container.setSuccessActions(core.getActionContainerManager().getExactContainer(plugin, ConfigException.requireNonNull(section, section.getConfigurationSection("success-actions")), ActionContainer.class));
        }
        if (section.contains("deny-actions")) {
            container.setDenyActions(core.getActionContainerManager().getExactContainer(plugin, ConfigException.requireNonNull(section, section.getConfigurationSection("deny-actions")), ActionContainer.class));
        }
        return container;
    }

    public ConditionContainer getContainer(JavaPlugin plugin, ConfigurationSection section, Class<?> ownerClass) throws ConfigException {
        // Returns null when nothing is registered for this owner and section name, which lets
        // callers skip unrelated sections. A section that is registered but fails to build still
        // throws.
        Class<? extends ConditionContainer> containerClass = registry.getClass(ownerClass, section.getName());
        if (containerClass == null)
            return null;

        return getExactContainer(plugin, section, containerClass);
    }

    public EventableConditionContainer getEventContainer(JavaPlugin plugin, ConfigurationSection section, Class<?> ownerClass) throws ConfigException {
        ConditionContainer container = getContainer(plugin, section, ownerClass);
        if (container instanceof EventableConditionContainer eventContainer)
            return eventContainer;
        return null;
    }


    public List<ConditionContainer> getContainers(JavaPlugin plugin, ConfigurationSection parentSection, Class<?> ownerClass) throws ConfigException {
        List<ConditionContainer> containers = new ArrayList<>();
        // Only direct children are read. Plain values and sections with unregistered names are
        // skipped, while a ConfigException from any child aborts the whole list. For example,
        // under a CustomItem with children place-conditions, a plain name value and a foo section
        // with no registration, only place-conditions yields a container.
        for (String key : parentSection.getKeys(false)) {
            ConfigurationSection section = parentSection.getConfigurationSection(key);
            if (section == null)
                continue;

            ConditionContainer container = getContainer(plugin , section, ownerClass);
            if (container == null)
                continue;

            containers.add(container);
        }
        return containers;
    }

    public List<EventableConditionContainer> getEventContainers(JavaPlugin plugin, ConfigurationSection parentSection, Class<?> ownerClass) throws ConfigException {
        List<EventableConditionContainer> containers = new ArrayList<>();
        // Filters the full list, so non-eventable containers are still built and validated before
        // being dropped.
        for (ConditionContainer container : getContainers(plugin, parentSection, ownerClass)) {
            if (container instanceof EventableConditionContainer eventContainer)
                containers.add(eventContainer);
        }
        return containers;
    }

}
