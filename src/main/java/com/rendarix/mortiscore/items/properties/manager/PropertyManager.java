/*
 * Turns config keys into Property objects. getProperties walks the section's direct keys and looks
 * each one up in the registry for a class. That class is then built reflectively through its
 * (String, MortisCore, JavaPlugin, ConfigurationSection) constructor, with the key as id. Keys
 * with no registered class are skipped, and any failure while building surfaces as a
 * ConfigException tied to the section.
 */
package com.rendarix.mortiscore.items.properties.manager;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.items.properties.Property;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
public class PropertyManager {

    private final PropertyRegistry registry;
    private final MortisCore core;

    public PropertyManager(MortisCore core) {
        this.registry = new PropertyRegistry();
        this.core = core;
    }

    public <T extends Property> T getProperty(JavaPlugin plugin,ConfigurationSection configurationSection,String key, Class<T> clazz) throws ConfigException {
        try {
            // A class without this exact constructor, or with one not accessible from here, fails
            // in the lookup or in newInstance and ends in the generic exception below.
            Constructor<T> constructor = clazz.getDeclaredConstructor(String.class, MortisCore.class, JavaPlugin.class, ConfigurationSection.class);
            return constructor.newInstance(key,core,plugin,configurationSection);
        } catch (Exception exp) {
            // Exceptions thrown inside the constructor arrive wrapped. A ConfigException is
            // unwrapped, passed this section through setPath and rethrown, so its own message
            // survives.
            if(exp instanceof InvocationTargetException) {
                InvocationTargetException invocationExp = (InvocationTargetException) exp;
                Throwable cause = invocationExp.getCause();

                if (cause instanceof ConfigException) {
                    ConfigException configExp = (ConfigException) cause;
                    configExp.setPath(configurationSection);

                    throw configExp;
                }
            }
            throw new ConfigException(configurationSection,"Failed Property");
        }
    }

    public Property getProperty(JavaPlugin plugin,ConfigurationSection configurationSection,String key) throws ConfigException {
        Class<? extends Property> clazz = registry.getClass(key);

        if (clazz == null){
            return null;
        }

        // Passes the parent section together with the key, not the key's subsection.
        return getProperty(plugin,configurationSection,key, clazz);
    }

    public List<Property> getProperties(JavaPlugin plugin, ConfigurationSection  configurationSection) throws ConfigException {
        List<Property> properties = new ArrayList<>();

        // Only direct keys are read. A section holding material, lore and an unregistered key
        // yields two properties, and the first ConfigException stops the loop and discards the
        // whole list.
        for(String key : configurationSection.getKeys(false)){
            Property property = getProperty(plugin,configurationSection,key);
            if(property == null){
                continue;
            }
            properties.add(property);
        }
        return properties;
    }

}
