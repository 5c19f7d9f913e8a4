/*
 * Turns config sections into Condition objects. getConditions walks the children of a conditions
 * section, and getCondition builds each one: it looks up the class for the "type" value,
 * constructs it reflectively, then attaches the optional flag and any success or deny action
 * containers. Those containers are built through the core's ActionContainerManager, which must
 * therefore be available when conditions load. Each failure is reported as a ConfigException tied
 * to the section.
 */
package com.rendarix.mortiscore.conditioncontainers.conditions.manager;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.actioncontainers.ActionContainer;
import com.rendarix.mortiscore.conditioncontainers.conditions.Condition;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderBoolean;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Builds conditions from config sections. The "type" key is looked up in the registry and that
 * class's (MortisCore, JavaPlugin, ConfigurationSection) constructor is called.
 */
@Getter
public class ConditionManager {

    /**
     * Starts with the built-in condition types; getRegistry exposes it so more types can be added.
     */
    private final ConditionRegistry registry = new ConditionRegistry();
    private final MortisCore core;

    public ConditionManager(MortisCore core) {
        this.core = core;
    }

    public Condition getCondition(JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        String type = section.getString("type");
        if (type == null) throw new ConfigException(section, "Invalid Condition Type");

        // The lookup uses the exact string, so "Has Money" does not match "has money".
        Class<? extends Condition> clazz = registry.getClass(type);
        if (clazz == null) {
            throw new ConfigException(section, type + ": Invalid Condition");
        }

        Condition condition;
        try {
            // The class must declare a constructor taking exactly these three types. If it has
            // none, or the constructor throws anything but a ConfigException, the result is the
            // generic "Failed Condition".
            condition = clazz.getDeclaredConstructor(MortisCore.class, JavaPlugin.class, ConfigurationSection.class).newInstance(core, plugin, section);
        } catch (Exception exp) {
            // As in ActionManager, a ConfigException from the constructor keeps its message.
            if (exp instanceof InvocationTargetException invocationExp && invocationExp.getCause() instanceof ConfigException configExp) {
                configExp.setPath(section);
                throw configExp;
            }
            throw new ConfigException(section, "Failed Condition");
        }

        // Set only when the key exists; otherwise the condition keeps the value it was constructed
        // with.
        if (section.contains("optional")) {
            condition.setPlaceholderOptional(new PlaceholderBoolean(section.getString("optional")));
        }
        if (section.contains("success-actions")) {
            // contains is also true for a plain value such as "success-actions: x"; requireNonNull
            // then throws a ConfigException for the section instead of passing null on.
            condition.setSuccessActions(core.getActionContainerManager().getExactContainer(plugin, ConfigException.requireNonNull(section, section.getConfigurationSection("success-actions")), ActionContainer.class));
        }
        if (section.contains("deny-actions")) {
            condition.setDenyActions(core.getActionContainerManager().getExactContainer(plugin, ConfigException.requireNonNull(section, section.getConfigurationSection("deny-actions")), ActionContainer.class));
        }
        return condition;
    }

    /**
     * Builds every direct child of the "conditions" section, in key order. A child that is not a
     * section fails the whole list.
     */
    public List<Condition> getConditions(JavaPlugin plugin, ConfigurationSection conditionsSection) throws ConfigException {
        List<Condition> conditions = new ArrayList<>();
        // getKeys(false) gives only direct children, in config order: with children a and b,
        // condition a is built before b. The first failure aborts and the partial list is never
        // returned.
        for (String key : conditionsSection.getKeys(false)) {
            ConfigurationSection section = conditionsSection.getConfigurationSection(key);
            if (section == null) throw new ConfigException(conditionsSection, "Invalid Condition");
            conditions.add(getCondition(plugin, section));
        }
        return conditions;
    }
}
