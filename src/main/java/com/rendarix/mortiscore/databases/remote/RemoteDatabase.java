/*
 * Base for databases reached by host, port and database name, and the source of the
 * DatabaseRegister for each such type. The register reads those three values and optional
 * credentials from a section, then builds the requested subclass through reflection.
 */
package com.rendarix.mortiscore.databases.remote;

import com.rendarix.mortiscore.databases.Database;
import com.rendarix.mortiscore.databases.manager.DatabaseRegister;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import lombok.Getter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class RemoteDatabase extends Database {

    /**
     * Each class passed here must declare a constructor taking (String, int, String) in that
     * order. Otherwise getDeclaredConstructor throws NoSuchMethodException, which is rethrown
     * unchecked when a database is requested rather than at registration.
     */
    public static DatabaseRegister getRegister(final Class<? extends RemoteDatabase> clazz) {
        return new DatabaseRegister() {
            @Override
            public RemoteDatabase getDatabase(JavaPlugin plugin, ConfigurationSection section) {
                String host = section.getString("host");
                // getInt gives 0 when "port" is absent, so such a section still builds a database,
                // one whose URL carries port 0.
                int port = section.getInt("port");
                String database = section.getString("database");
                try {
                    Constructor<? extends RemoteDatabase> constructor = clazz.getDeclaredConstructor(String.class, int.class, String.class);
                    RemoteDatabase remoteDB = constructor.newInstance(host, port, database);
                    // Credentials are set only when their keys exist, so absent ones keep whatever
                    // Database holds by default.
                    if (section.contains("username")) remoteDB.setUsername(section.getString("username"));
                    if (section.contains("password")) remoteDB.setPassword(section.getString("password"));
                    return remoteDB;
                } catch (NoSuchMethodException | InstantiationException | IllegalAccessException |
                         InvocationTargetException exp) {
                    // Any exception thrown inside the subclass constructor arrives wrapped in
                    // InvocationTargetException and is rethrown here as a RuntimeException.
                    throw new RuntimeException(exp);
                }

            }
        };
    }

    @Getter private final String host;
    @Getter private final int port;
    @Getter private final String database;

    protected RemoteDatabase(String host, int port, String database) {
        this.host = host;
        this.port = port;
        this.database = database;
    }
}
