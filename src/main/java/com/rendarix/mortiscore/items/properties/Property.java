/*
 * Base for item properties that are built either from a config section keyed by an id or directly
 * in code with no id. Subclasses read their raw config value through the protected getters, which
 * look the id up in the given section, and override setProperty to write onto an item.
 */
package com.rendarix.mortiscore.items.properties;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.utils.AdvancedPlaceholderable;

import java.util.List;

import lombok.Getter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class Property implements AdvancedPlaceholderable, Cloneable {

    /**
     * Null when built with the no-argument constructor; each getter then returns null without
     * reading the section.
     */
    @Getter
    private final String id;

    protected Property() {
        this.id = null;
    }

    /**
     * Only the id is kept; core, plugin and section are not stored here.
     */
    protected Property(String id, MortisCore core, JavaPlugin plugin, ConfigurationSection section) {
        this.id = id;
    }

    public abstract void setProperty(ItemStack item, Placeholder placeholder);

    protected String getString(ConfigurationSection section) {
        if (id == null) {
            return null;
        }
        return section.getString(id);
    }

    protected List<String> getStringList(ConfigurationSection section) {
        if (id == null) {
            return null;
        }
        return section.getStringList(id);
    }

    protected ConfigurationSection getConfigurationSection(ConfigurationSection section) {
        if(id == null) {
            return null;
        }
        return section.getConfigurationSection(id);
    }

    @Override
    public Property clone() {
        // Property implements Cloneable, so Object.clone does not throw here and the
        // AssertionError marks an unreachable branch.
        try {
            return (Property) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
