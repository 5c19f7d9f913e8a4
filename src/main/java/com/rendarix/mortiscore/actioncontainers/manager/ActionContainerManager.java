/*
 * Turns configuration sections into action containers. The registry is looked up with the owner
 * class and the section's name to pick a container class. The ActionManager then parses the
 * section's actions, and the container is built by reflection from that action list. The list
 * methods apply this to each child of a parent section, and the event variants keep only
 * containers that are EventableActionContainer.
 */
package com.rendarix.mortiscore.actioncontainers.manager;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.actioncontainers.ActionContainer;
import com.rendarix.mortiscore.actioncontainers.EventableActionContainer;
import com.rendarix.mortiscore.actioncontainers.actions.Action;
import com.rendarix.mortiscore.actioncontainers.actions.manager.ActionManager;
import com.rendarix.mortiscore.exceptions.ConfigException;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
public class ActionContainerManager {

    private final ActionContainerRegistry registry;
    private final ActionManager actionManager;

    /**
     * Each manager owns a fresh registry and action manager, so registrations added to one
     * manager's registry are not seen by another.
     */
    public ActionContainerManager(MortisCore mortisCore){
        this.registry = new ActionContainerRegistry();
        this.actionManager = new ActionManager(mortisCore);
    }

    /**
     * containerClass must declare a constructor taking a single List of actions; any reflection failure,
     * including an exception thrown by that constructor, becomes a generic ConfigException naming
     * the section.
     */
    public <T extends ActionContainer> T getExactContainer(JavaPlugin javaPlugin,
                                                           ConfigurationSection configurationSection,
                                                           Class<T> containerClass) throws ConfigException {
        String name = configurationSection.getName();
        // Actions are parsed before the try block, so a ConfigException from ActionManager reaches
        // the caller unchanged and is not replaced by the generic message.
        List<Action> actions = actionManager.getActions(
                javaPlugin, configurationSection);
        try {
            // The parameter type must be exactly List. Accessibility is not overridden, so the
            // constructor must also be accessible from this class, or newInstance fails and the
            // catch applies.
            Constructor<T> constructor = containerClass.getDeclaredConstructor(List.class);
            return constructor.newInstance(actions);
        }catch(Exception exp){
            throw new ConfigException(configurationSection, name + ": Failed Action");
        }
    }

    public ActionContainer getContainer(JavaPlugin javaPlugin,
                                        ConfigurationSection configurationSection,
                                        Class<?> ownerClass) throws ConfigException {
        // With the entries in ActionContainerRegistry, a section named "break-actions" with owner
        // CustomItem resolves to ItemBreakActionContainer, while the same name under CustomBlock
        // gives BlockBreakActionContainer.
        Class<? extends ActionContainer> containerClass = registry.getClass(ownerClass, configurationSection.getName());
        // An unregistered name is not an error: the caller gets null, and no actions are parsed.
        if(containerClass == null) return null;
        return getExactContainer(javaPlugin, configurationSection, containerClass);
    }

    public EventableActionContainer getEventContainer(JavaPlugin javaPlugin,
                                                      ConfigurationSection configurationSection,
                                                      Class<?> ownerClass) throws ConfigException {
        ActionContainer container = getContainer(javaPlugin, configurationSection, ownerClass);
        // Null here means either an unregistered name or a container that is not eventable; a
        // container that is not eventable has already been built and is then dropped.
        if(container instanceof EventableActionContainer eventContainer) return eventContainer;
        return null;
    }

    /**
     * Each child section of parentSection may yield one container. Plain values and unregistered names
     * are skipped silently, and the first ConfigException aborts the whole list.
     */
    public List<ActionContainer> getContainers(JavaPlugin javaPlugin,
                                               ConfigurationSection parentSection,
                                               Class<?> ownerClass) throws ConfigException {
        List<ActionContainer> containers = new ArrayList<>();
        for(String key : parentSection.getKeys(false)) {
            ConfigurationSection section = parentSection.getConfigurationSection(key);
            if(section == null) continue;
            ActionContainer container = getContainer(javaPlugin, section, ownerClass);
            if(container == null) continue;
            containers.add(container);
        }
        return containers;
    }

    public List<EventableActionContainer> getEventContainers(JavaPlugin javaPlugin,
                                                             ConfigurationSection parentSection,
                                                             Class<?> ownerClass) throws ConfigException {
        // Containers that are not eventable are still fully built by getContainers before they are
        // filtered out, so their configuration errors still abort this call.
        return getContainers(javaPlugin, parentSection, ownerClass).stream()
                .filter(container -> container instanceof EventableActionContainer)
                .map(container -> (EventableActionContainer) container)
                .collect(Collectors.toList());
    }

}
