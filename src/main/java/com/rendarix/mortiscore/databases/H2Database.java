package com.rendarix.mortiscore.databases;

import com.rendarix.mortiscore.databases.manager.DatabaseRegister;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;
import org.h2.Driver;

public class H2Database extends Database {

    /**
     * Builds an H2Database whose file is named by "database" inside the plugin's data folder.
     * Username and password are set only when their keys exist.
     */
    public static DatabaseRegister REGISTER = new DatabaseRegister() {
        @Override
        public Database getDatabase(JavaPlugin plugin, ConfigurationSection section) {
            File file = new File(plugin.getDataFolder(), section.getString("database", "database"));
            H2Database database = new H2Database(file);
            if (section.contains("username")) database.setUsername(section.getString("username"));
            if (section.contains("password")) database.setPassword(section.getString("password"));
            return database;
        }
    };
    private final File file;
    private Connection connection;

    public H2Database(File file) {
        this.file = file;
    }

    @Override
    public Connection getConnection() {
        try {
            // Caches the connection and returns it on later calls until it is closed.
            if (connection != null && !connection.isClosed()) return connection;
            // H2 adds its own ".mv.db" suffix to the path.
            Driver driver = new Driver();
            connection = driver.connect("jdbc:h2:" + file.getAbsolutePath(), getProperties());
            return connection;
        } catch (SQLException exp) {
            throw new RuntimeException(exp);
        }
    }
}
