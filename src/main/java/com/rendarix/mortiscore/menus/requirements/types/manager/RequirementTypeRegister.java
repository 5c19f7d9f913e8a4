/*
 * Factory base tied to one RequirementType class. Subclasses build an instance from a config
 * section, and the registry checks the stored class before accepting the factory. The isReverse
 * methods report whether the type text starts with '!'.
 */
package com.rendarix.mortiscore.menus.requirements.types.manager;

import com.rendarix.mortiscore.menus.requirements.types.RequirementType;

import org.bukkit.configuration.ConfigurationSection;

public abstract class RequirementTypeRegister {

    private final Class<? extends RequirementType> clazz;

    public RequirementTypeRegister(Class<? extends RequirementType> clazz) {
        this.clazz = clazz;
    }

    public abstract RequirementType getRequirementType(ConfigurationSection section);

    public String getType(ConfigurationSection section) {
        if(section == null)
            return null;

        return section.getString("type");
    }

    public boolean isReverse(ConfigurationSection section) {
        return isReverse(getType(section));
    }

    public boolean isReverse(String requirementType) {
        // An empty string throws StringIndexOutOfBoundsException. A null type, for example from
        // getType on a null section, throws NullPointerException.
        return requirementType.charAt(0) == '!';
    }

    public Class<? extends RequirementType> getClazz() {
        return clazz;
    }
}
