package com.rendarix.mortiscore.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import org.bukkit.plugin.java.JavaPlugin;

public class ConfigUtils {

    /**
     * The file under the plugin's data folder. When it does not exist yet and the plugin jar holds
     * a resource of that name, the resource is saved there first.
     */
    public static File getFile(JavaPlugin plugin, String fileName) {
        File file = new File(plugin.getDataFolder(), fileName);
        if (!file.exists()) {
            try (InputStream resource = plugin.getResource(fileName)) {
                if (resource != null)
                    plugin.saveResource(fileName, false);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return file;
    }
}
