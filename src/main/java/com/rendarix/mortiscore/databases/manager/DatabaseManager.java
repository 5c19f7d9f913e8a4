/*
 * Turns a configuration section, or a YAML file loaded into one, into a Database. It reads the
 * "type" value, lower-cases it, and hands the whole section to the factory registered under that
 * id. A missing type throws NullPointerException from requireNonNull.
 */
package com.rendarix.mortiscore.databases.manager;

import com.rendarix.mortiscore.databases.Database;

import java.io.File;
import java.util.Objects;

import lombok.Getter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class DatabaseManager {

    @Getter
    private final DatabaseRegistry registry = new DatabaseRegistry();

    public Database getDatabase(JavaPlugin plugin, ConfigurationSection section) {
        String type = Objects.requireNonNull(section.getString("type")).toLowerCase();
        DatabaseRegister register = registry.getRegister(type);
        return register.getDatabase(plugin, section);
    }

    public Database getDatabase(JavaPlugin plugin, File file) {
        return getDatabase(plugin, YamlConfiguration.loadConfiguration(file));
    }
}
