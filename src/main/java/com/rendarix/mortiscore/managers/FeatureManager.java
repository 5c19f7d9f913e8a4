/*
 * Loads configured features of type T from YAML files in a plugin's data folder. save copies
 * bundled default files out of the plugin jar when absent, load walks the target folder
 * recursively, and the getObjects overloads parse, sort by priority and pass each section to the
 * subclass's getObject. A ConfigException is tagged with its file or path, logged, and that entry
 * skipped, so one bad file does not stop the rest.
 */
package com.rendarix.mortiscore.managers;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.utils.Priority;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class FeatureManager<T> {

    public List<T> saveAndLoad(JavaPlugin plugin, String folder, String... fileNames) {
        save(plugin, folder, fileNames);
        return load(plugin, folder);
    }

    public void save(JavaPlugin plugin, String folder, String... fileNames) {
        for(String fileName : fileNames) {
            File file = new File(plugin.getDataFolder(), folder + "/" + fileName);
            if(!file.exists()) {
                // replace is false, and with the exists check above a file already present in the
                // data folder is never overwritten.
                plugin.saveResource(folder + "/" + fileName, false);
            }
        }
    }

    public List<T> load(JavaPlugin plugin, String folder) {
        File directory = new File(plugin.getDataFolder() + "/" + folder);
        return getObjects(plugin, getFiles(directory));
    }

    private List<File> getFiles(File folder) {
        List<File> files = new ArrayList<>();

        // A missing folder, a plain file or a failed listing yields an empty list rather than an
        // error; subdirectories are searched depth-first and files of every extension are
        // returned.
        if (folder == null || !folder.isDirectory()) return files;
        File[] entries = folder.listFiles();
        if (entries == null) return files;

        for (File file : entries) {
            if (file.isFile()) {
                files.add(file);
            } else if (file.isDirectory()) {
                files.addAll(getFiles(file));
            }
        }

        return files;
    }

    public abstract T getObject(JavaPlugin plugin, ConfigurationSection section) throws ConfigException;

    public T getObject(JavaPlugin plugin, File file) {
        try {
            // Only ConfigException is caught; after logging, null is returned, so callers must
            // treat null as a failed load.
            return getObject(plugin, YamlConfiguration.loadConfiguration(file));
        } catch (ConfigException exp) {
            exp.setFile(file);
            exp.log(plugin, "Could not load from '" + file.getAbsolutePath() + "'");
        }
        return null;
    }

    public List<T> getObjects(JavaPlugin plugin, ConfigurationSection objectsSection) {
        // Keys whose values are not sections map to null; they sort as NORMAL and are skipped
        // below. The sort is stable, so equal priorities keep key order.
        List<ConfigurationSection> sections = objectsSection.getKeys(false).stream()
                .map(objectsSection::getConfigurationSection)
                .sorted(Comparator.comparing(configurationSection -> configurationSection != null ? getPriority(configurationSection) : Priority.NORMAL))
                .toList();
        List<T> objects = new ArrayList<>();
        for(ConfigurationSection section : sections) {
            if (section == null) continue;
            try {
                T object = getObject(plugin, section);
                if(object == null) continue;
                objects.add(object);
            } catch (ConfigException exp) {
                exp.setPath(section);
                exp.log(plugin, "Could not load from '" + objectsSection.getName() + "' folder");
            }
        }
        return objects;
    }

    public List<T> getObjects(JavaPlugin plugin, List<File> files) {
        List<Map.Entry<File, FileConfiguration>> configs = new ArrayList<>();
        for(File file : files) {
            configs.add(Map.entry(file, YamlConfiguration.loadConfiguration(file)));
        }
        // Every file is parsed before sorting, so load order follows Priority's declaration order,
        // with ties kept in file-listing order.
        configs.sort(Comparator.comparing(entry -> getPriority(entry.getValue())));
        List<T> objects = new ArrayList<>();
        for(Map.Entry<File, FileConfiguration> entry : configs) {
            FileConfiguration config = entry.getValue();
            T object;

            try {
                object = getObject(plugin, config);
            } catch (ConfigException exp) {
                exp.setFile(entry.getKey());
                exp.setPath(config);
                exp.log(plugin, "Could not load from '" + entry.getKey().getAbsolutePath() + "'");
                continue;
            }

            if(object == null) continue;
            objects.add(object);
        }
        return objects;
    }

    public Priority getPriority(ConfigurationSection section) {
        // Case is ignored via Locale.ROOT, so 'normal' gives NORMAL whatever the server locale; an
        // absent, null or unknown value also falls back to NORMAL.
        if (section.contains("priority")) {
            String rawPriority = section.getString("priority");
            if (rawPriority == null) return Priority.NORMAL;
            try {
                return Priority.valueOf(rawPriority.toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException e) {
                return Priority.NORMAL;
            }
        }
        return Priority.NORMAL;
    }

}
