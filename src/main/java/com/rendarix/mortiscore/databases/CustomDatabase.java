package com.rendarix.mortiscore.databases;

import com.rendarix.mortiscore.databases.manager.DatabaseRegister;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ServiceLoader;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public class CustomDatabase extends Database {

    /**
     * Builds a CustomDatabase from a section. "url" goes to DriverManager as written, and username
     * and password are set only when their keys exist.
     */
    public static DatabaseRegister REGISTER = new DatabaseRegister() {
        @Override
        public Database getDatabase(JavaPlugin plugin, ConfigurationSection section) {
            String url = section.getString("url");
            CustomDatabase database = new CustomDatabase(url);
            if (section.contains("username")) database.setUsername(section.getString("username"));
            if (section.contains("password")) database.setPassword(section.getString("password"));
            return database;
        }
    };
    private final String url;
    private Connection connection;

    public CustomDatabase(String url) {
        this.url = url;
    }

    @Override
    public Connection getConnection() {
        try {
            // Opens one connection on the first call, or again once it is closed, and returns that
            // same object on later calls.
            if (connection != null && !connection.isClosed()) return connection;
            // DriverManager only finds the drivers on the server's class path by itself; loading
            // the ones bundled with the plug-in registers them.
            ServiceLoader.load(Driver.class, CustomDatabase.class.getClassLoader()).forEach(driver -> { });
            connection = DriverManager.getConnection(url, getProperties());
            return connection;
        } catch (SQLException exp) {
            // Wraps SQLException in an unchecked exception, so callers of getConnection need no
            // throws clause.
            throw new RuntimeException(exp);
        }
    }
}
