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

/**
 * Builds action containers from config sections, choosing the container class by owner class and
 * section name through the registry.
 */
@Getter
public class ActionContainerManager {

    private final ActionContainerRegistry registry;
    private final ActionManager actionManager;

    public ActionContainerManager(MortisCore mortisCore){
        this.registry = new ActionContainerRegistry();
        this.actionManager = new ActionManager(mortisCore);
    }

    /**
     * aClass must declare a constructor taking a single List of actions; any reflection failure,
     * including an exception thrown by that constructor, becomes a generic ConfigException naming
     * the section.
     */
    public <T extends ActionContainer> T getExactContainer(JavaPlugin javaPlugin,
                                                           ConfigurationSection configurationSection,
                                                           Class<T> aClass) throws ConfigException {
        String name = configurationSection.getName();
        // Parsed outside the try, so ConfigExceptions from the actions themselves keep their own
        // detail rather than becoming "Failed Action".
        List<Action> actions = actionManager.getActions(
                javaPlugin, configurationSection);
        try {
            Constructor<T> constructor = aClass.getDeclaredConstructor(List.class);
            return constructor.newInstance(actions);
        }catch(Exception exp){
            throw new ConfigException(configurationSection, name + ": Failed Action");
        }
    }

    /**
     * Returns null when nothing is registered for this owner class and section name, so callers
     * can pass any section and skip unknown ones.
     */
    public ActionContainer getContainer(JavaPlugin javaPlugin,
                                        ConfigurationSection configurationSection,
                                        Class<?> aClass) throws ConfigException {
        Class<? extends ActionContainer> clazz = registry.getClass(aClass, configurationSection.getName());
        if(clazz == null) return null;
        return getExactContainer(javaPlugin, configurationSection, clazz);
    }

    public EventableActionContainer getEventContainer(JavaPlugin javaPlugin,
                                                      ConfigurationSection configurationSection,
                                                      Class<?> aClass) throws ConfigException {
        ActionContainer action = getContainer(javaPlugin, configurationSection, aClass);
        // A container that is not eventable also yields null, so callers cannot tell it apart from
        // an unregistered name.
        if(action instanceof EventableActionContainer menuAction) return menuAction;
        return null;
    }

    /**
     * Each child section of menuItem may yield one container. Plain values and unregistered names
     * are skipped silently, and the first ConfigException aborts the whole list.
     */
    public List<ActionContainer> getContainers(JavaPlugin javaPlugin,
                                               ConfigurationSection menuItem,
                                               Class<?> aClass) throws ConfigException {
        List<ActionContainer> actions = new ArrayList<>();
        for(String key : menuItem.getKeys(false)) {
            ConfigurationSection section = menuItem.getConfigurationSection(key);
            if(section == null) continue;
            ActionContainer action = getContainer(javaPlugin, section, aClass);
            if(action == null) continue;
            actions.add(action);
        }
        return actions;
    }

    public List<EventableActionContainer> getEventContainers(JavaPlugin javaPlugin,
                                                             ConfigurationSection menuItems,
                                                             Class<?> aClass) throws ConfigException {
        // All containers are built before filtering, so a broken non-eventable container still
        // throws here.
        return getContainers(javaPlugin, menuItems, aClass).stream()
                .filter(action -> action instanceof EventableActionContainer)
                .map(action -> (EventableActionContainer) action)
                .collect(Collectors.toList());
    }

}
