/*
 * Turns config sections into Action instances. getActions walks the direct children of a section,
 * and getAction reads each child's "type" and looks up the class in the registry. The generic
 * getAction then calls that class's (MortisCore, JavaPlugin, ConfigurationSection) constructor by
 * reflection, so every registered class needs that constructor. Failures come back as
 * ConfigException tied to the offending section.
 */
package com.rendarix.mortiscore.actioncontainers.actions.manager;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.actioncontainers.actions.Action;
import com.rendarix.mortiscore.exceptions.ConfigException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
public class ActionManager {

    private final ActionRegistry registry = new ActionRegistry();
    private final MortisCore core;

    public ActionManager(MortisCore core) {
        this.core = core;
    }

    /**
     * Get Action From Type
     */

    public <T extends Action> T getAction(JavaPlugin plugin, ConfigurationSection section, Class<T> clazz) throws ConfigException {
        try {
            // A class without this exact constructor, an abstract class or an inaccessible
            // constructor all throw here and fall through to "Failed Action".
            Constructor<T> constructor = clazz.getDeclaredConstructor(MortisCore.class, JavaPlugin.class, ConfigurationSection.class);
            return constructor.newInstance(core, plugin, section);
        } catch (Exception exp) {

            // InvocationTargetException wraps whatever the constructor threw. Only a
            // ConfigException keeps its own message, re-pointed at this section; any other cause
            // becomes the generic error.
            if (exp instanceof InvocationTargetException invocationExp) {

                Throwable cause = invocationExp.getCause();
                if (cause instanceof ConfigException configExp) {
                    configExp.setPath(section);
                    throw configExp;
                }
            }
            throw new ConfigException(section, "Failed Action");
        }
    }

    /**
     * Get Action
     */

    public Action getAction(JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        String type = section.getString("type");
        // For example, type "give exp" resolves to GiveExperienceAction, while a type of "fly"
        // fails below with "fly: Invalid Action".
        if (type == null) throw new ConfigException(section, "Invalid Action Type");

        Class<? extends Action> clazz = registry.getClass(type);
        if (clazz == null) {
            throw new ConfigException(section, type + ": Invalid Action");
        }

        return getAction(plugin, section, clazz);
    }

    /**
     * Get All Actions
     */

    public List<Action> getActions(JavaPlugin plugin, ConfigurationSection actionSection) throws ConfigException {
        List<Action> actions = new ArrayList<>();
        // Only top-level keys are read, in the order the config returns them. A key whose value is
        // not a section, or any action that fails, aborts the whole list.
        for (String key : actionSection.getKeys(false)) {
            ConfigurationSection section = actionSection.getConfigurationSection(key);
            if (section == null) throw new ConfigException(actionSection, "Invalid Action");
            actions.add(getAction(plugin, section));
        }
       return actions;
    }
}
