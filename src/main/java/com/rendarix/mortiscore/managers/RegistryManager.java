/*
 * Extends the feature loader so each object built from a section also receives its condition and
 * action containers and is registered in the subclass's key registry.
 */
package com.rendarix.mortiscore.managers;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.registries.KeyRegistry;
import com.rendarix.mortiscore.utils.EventableContainer;
import com.rendarix.mortiscore.utils.Keyed;

import lombok.Getter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
public abstract class RegistryManager<T extends EventableContainer & Keyed> extends FeatureManager<T> {

    private final MortisCore core;
    private final Class<T> featureClass;

    protected RegistryManager(MortisCore core, Class<T> featureClass) {
        this.core = core;
        this.featureClass = featureClass;
    }

    public abstract KeyRegistry<T> getRegistry();

    protected abstract T getObjectAbstract(JavaPlugin plugin, ConfigurationSection section) throws ConfigException;

    /**
     * Subclasses build the bare object in getObjectAbstract; a null result returns unregistered
     * and FeatureManager skips it. Containers read from the same section are attached before
     * registering, so registered objects already carry them.
     */
    @Override
    public T getObject(JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        T object = getObjectAbstract(plugin, section);
        if(object == null) return null;

        object.addConditionContainers(core.getConditionContainerManager().getEventContainers(plugin, section, getFeatureClass()));
        object.addActionContainers(core.getActionContainerManager().getEventContainers(plugin, section, getFeatureClass()));

        getRegistry().register(object);
        return object;
    }
}
