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

/**
 * Builds condition containers from config sections. The container class is looked up in the
 * registry by the owning class and the section's own name.
 */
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

    public <T extends ConditionContainer> T getExactContainer(JavaPlugin plugin, ConfigurationSection section, Class<T> aClass) throws ConfigException {
        String name = section.getName();

        // A "conditions" subsection is required. When it is missing, this throws
        // NullPointerException, not ConfigException.
        ConfigurationSection conditionsSection = Objects.requireNonNull(section.getConfigurationSection("conditions"));

        List<Condition> conditions = conditionManager.getConditions(plugin, conditionsSection);

        T requirement;
        try {
            // Every container class must declare a constructor taking exactly one List. Without
            // it, the lookup fails and only the generic "Failed Condition Container" error is
            // raised.
            Constructor<T> constructor = aClass.getDeclaredConstructor(List.class);
            requirement = constructor.newInstance(conditions);
        } catch (Exception exp) {
            // A ConfigException thrown inside the container's constructor is unwrapped and given
            // this section's path, so its own message is kept. Any other failure becomes the
            // generic error.
            if (exp instanceof InvocationTargetException invocationExp) {
                Throwable cause = invocationExp.getCause();
                if (cause instanceof ConfigException configExp) {
                    configExp.setPath(section);
                    throw configExp;
                }
            }
            throw new ConfigException(section, name + ": Failed Condition Container");
        }

        // Optional values are kept as raw strings inside placeholder wrappers, not parsed as
        // numbers or booleans here.
        if (section.contains("minimum-conditions")) {
            requirement.setPlaceholderMinimum(new PlaceholderInteger(section.getString("minimum-conditions")));
        }

        if (section.contains("stop-at-success")) {
            requirement.setPlaceholderStopAtSuccess(new PlaceholderBoolean(section.getString("stop-at-success")));
        }

        if (section.contains("success-actions")) {
            // If the key exists but is not a section, this fails with a ConfigException on this
            // section.
            requirement.setSuccessActions(core.getActionContainerManager().getExactContainer(plugin, ConfigException.requireNonNull(section, section.getConfigurationSection("success-actions")), ActionContainer.class));
        }
        if (section.contains("deny-actions")) {
            requirement.setDenyActions(core.getActionContainerManager().getExactContainer(plugin, ConfigException.requireNonNull(section, section.getConfigurationSection("deny-actions")), ActionContainer.class));
        }
        return requirement;
    }

    /**
     * Returns null when nothing is registered for this owner class and section name. Callers rely
     * on this to skip unrelated keys.
     */
    public ConditionContainer getContainer(JavaPlugin plugin, ConfigurationSection section, Class<?> aClass) throws ConfigException {
        Class<? extends ConditionContainer> clazz = registry.getClass(aClass, section.getName());
        if (clazz == null)
            return null;

        return getExactContainer(plugin, section, clazz);
    }

    /**
     * The container is fully built, actions included, before a non-eventable result is turned into
     * null.
     */
    public EventableConditionContainer getEventContainer(JavaPlugin plugin, ConfigurationSection section, Class<?> aClass) throws ConfigException {
        ConditionContainer requirement = getContainer(plugin, section, aClass);
        if (requirement instanceof EventableConditionContainer menuRequirement)
            return menuRequirement;
        return null;
    }


    /**
     * Tries every direct child section in the order getKeys returns them. Plain values and
     * unregistered names are skipped, but the first ConfigException aborts the whole list.
     */
    public List<ConditionContainer> getContainers(JavaPlugin plugin, ConfigurationSection menuItem, Class<?> aClass) throws ConfigException {
        List<ConditionContainer> requirements = new ArrayList<>();
        for (String key : menuItem.getKeys(false)) {
            ConfigurationSection section = menuItem.getConfigurationSection(key);
            if (section == null)
                continue;

            ConditionContainer requirement = getContainer(plugin , section, aClass);
            if (requirement == null)
                continue;

            requirements.add(requirement);
        }
        return requirements;
    }

    /**
     * Non-eventable containers are dropped from the result without any error.
     */
    public List<EventableConditionContainer> getEventContainers(JavaPlugin plugin, ConfigurationSection menuItem, Class<?> aClass) throws ConfigException {
        List<EventableConditionContainer> requirements = new ArrayList<>();
        for (ConditionContainer requirement : getContainers(plugin, menuItem, aClass)) {
            if (requirement instanceof EventableConditionContainer menuRequirement)
                requirements.add(menuRequirement);
        }
        return requirements;
    }

}
