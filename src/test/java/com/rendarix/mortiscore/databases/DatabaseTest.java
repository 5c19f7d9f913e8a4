/*
 * Checks that the database manager turns a YAML section into a Database for each supported type,
 * and that each one gives a working JDBC connection. A connection counts as working when SELECT 6
 * * 7 returns 42. A second test loads CustomDatabase in its own class loader, to show it reaches a
 * JDBC driver that is visible only next to its own classes.
 */
package com.rendarix.mortiscore.databases;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rendarix.mortiscore.PluginTest;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class DatabaseTest extends PluginTest {

    static Database database(String yaml) throws Exception {
        YamlConfiguration section = new YamlConfiguration();
        section.loadFromString(yaml);
        return core.getDatabaseManager().getDatabase(plugin, section);
    }

    static int query(Connection connection) throws Exception {
        // Both resources close when the method returns; the result is the first column of the
        // single row.
        try (Statement statement = connection.createStatement(); ResultSet result = statement.executeQuery("SELECT 6 * 7")) {
            result.next();
            return result.getInt(1);
        }
    }

    @Test
    void everyTypeGivesAConnectionThatRunsAQuery() throws Exception {
        String maria = "host: 127.0.0.1\nport: 3306\ndatabase: test\nusername: root\npassword: ''\n";
        // Types are matched regardless of case, and maria and MySQL take the same fields; custom
        // takes a full JDBC URL instead of host and port.
        String[] sections = {
            "type: maria\n" + maria,
            "type: MySQL\n" + maria,
            "type: postgresql\nhost: 127.0.0.1\nport: 5432\ndatabase: test\nusername: postgres\n",
            "type: h2\ndatabase: store\n",
            "type: custom\nurl: jdbc:postgresql://127.0.0.1:5432/test\nusername: postgres\n",
        };
        for (String section : sections) {
            Database database = database(section);
            try (Connection connection = database.getConnection()) {
                assertEquals(42, query(connection), section);
            }
            // the closed connection is opened again
            try (Connection connection = database.getConnection()) {
                assertEquals(42, query(connection), section);
            }
        }
        // The h2 type keeps its file in the plugin's data folder, named after the database.
        assertTrue(new File(plugin.getDataFolder(), "store.mv.db").isFile());
        // Nothing listens on port 1, so getting a connection is expected to throw an unchecked
        // exception.
        assertThrows(RuntimeException.class, () -> database("type: maria\n" + maria.replace("3306", "1")).getConnection());
    }

    @Test
    void customFindsTheDriversBundledWithThePlugin() throws Exception {
        URL[] jars = {location(CustomDatabase.class), location(JavaPlugin.class), location(org.h2.Driver.class)};
        // The parent is the platform loader, which hides the application class path, so the h2
        // driver is reachable only through this loader's jars.
        try (URLClassLoader loader = new URLClassLoader(jars, ClassLoader.getPlatformClassLoader())) {
            // Loaded and called by reflection, because this CustomDatabase class differs from the
            // one the test itself sees.
            Object database = loader.loadClass(CustomDatabase.class.getName()).getConstructor(String.class).newInstance("jdbc:h2:mem:bundled");
            try (Connection connection = (Connection) database.getClass().getMethod("getConnection").invoke(database)) {
                assertEquals(42, query(connection));
            }
        }
    }

    /**
     * Gives the jar or directory the class was loaded from.
     */
    static URL location(Class<?> clazz) {
        return clazz.getProtectionDomain().getCodeSource().getLocation();
    }
}
