/*
 * Turns config sections into RequirementType objects. It reads each section's "type", looks up the
 * matching register in this manager's registry for the given plugin, and lets that register build
 * the instance. A missing section, a missing type or an unknown type gives null, and the list
 * method silently drops those entries. The static register method adds types to the registry of
 * the manager reached through the MortisCore instance.
 */
package com.rendarix.mortiscore.menus.requirements.types.manager;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.menus.requirements.types.RequirementType;
import com.rendarix.mortiscore.utils.CoreNamespacedKey;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public class RequirementTypeManager {

    private final RequirementTypeRegistry registry;

    public RequirementTypeManager() {
        this.registry = new RequirementTypeRegistry();
    }

    /**
     * Returns null in three cases: a null section, a section with no "type" string, or a type that
     * has no registered factory.
     */
    public RequirementType getRequirementType(JavaPlugin plugin, ConfigurationSection section) {
        if(section == null)
            return null;

        String type = section.getString("type");
        if(type == null)
            return null;

        // The registry strips every '!' from the type, except in "!=", before the lookup.
        RequirementTypeRegister register = registry.getRegister(plugin, type);
        if(register == null)
            return null;

        return register.getRequirementType(section);
    }

    /**
     * A null parent gives null. Otherwise a possibly empty list is returned, in the order getKeys
     * yields the keys.
     */
    public List<RequirementType> getRequirementTypes(JavaPlugin plugin, ConfigurationSection requirements) {
        if(requirements == null)
            return null;

        List<RequirementType> requirementTypes = new ArrayList<>();
        // getKeys(false) walks only direct children. Any child that is a plain value instead of a
        // section is skipped.
        for(String key : requirements.getKeys(false)) {
            ConfigurationSection section = requirements.getConfigurationSection(key);
            if(section == null)
                continue;

            RequirementType requirementType = getRequirementType(plugin, section);
            if(requirementType == null)
                continue;

            requirementTypes.add(requirementType);
        }

        return requirementTypes;
    }

    public static void register(CoreNamespacedKey key, RequirementTypeRegister register) {
        // Being static, this ignores any particular manager instance. It only works once the
        // plugin instance, its menu manager and its requirement manager are all set up.
        MortisCore.getInstance().getMenuManager().getRequirementManager().getRequirementTypeManager().getRegistry().register(key, register);
    }

    public RequirementTypeRegistry getRegistry() {
        return registry;
    }
}
