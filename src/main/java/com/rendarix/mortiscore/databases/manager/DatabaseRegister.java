/*
 * Factory for one kind of database: from the plugin and its configuration section, it builds a
 * Database.
 */
package com.rendarix.mortiscore.databases.manager;

import com.rendarix.mortiscore.databases.Database;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class DatabaseRegister {
    public abstract Database getDatabase(JavaPlugin plugin, ConfigurationSection section);
}
