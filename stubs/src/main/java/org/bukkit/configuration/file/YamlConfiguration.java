// Stand-in for the Paper API's org.bukkit.configuration.file.YamlConfiguration: a configuration in YAML, through snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.jetbrains.annotations.NotNull;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

    @Override
    public void loadFromString(@NotNull String contents) throws InvalidConfigurationException {
        Object input;
        try {
            input = new Yaml(new SafeConstructor(new LoaderOptions())).load(contents);
        } catch (YAMLException exp) {
            throw new InvalidConfigurationException(exp);
        }
        map.clear();
        if (input == null) {
            return;
        }
        if (!(input instanceof Map<?, ?> values)) {
            throw new InvalidConfigurationException("Top level is not a Map.");
        }
        fill(values, this);
    }

    private static void fill(Map<?, ?> values, ConfigurationSection section) {
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            String key = String.valueOf(entry.getKey());
            // Unlike Bukkit, each nested map becomes a plain section, so maps carrying a
            // serialized object's type key are not turned back into objects, and comments are
            // dropped.
            if (entry.getValue() instanceof Map<?, ?> child) {
                fill(child, section.createSection(key));
            } else {
                section.set(key, entry.getValue());
            }
        }
    }

    public static @NotNull YamlConfiguration loadConfiguration(@NotNull File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (FileNotFoundException ignored) {
        } catch (IOException | InvalidConfigurationException exp) {
            Bukkit.getLogger().log(Level.SEVERE, "Cannot load " + file, exp);
        }
        return config;
    }

    public static @NotNull YamlConfiguration loadConfiguration(@NotNull Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(reader);
        } catch (IOException | InvalidConfigurationException exp) {
            Bukkit.getLogger().log(Level.SEVERE, "Cannot load configuration from stream", exp);
        }
        return config;
    }
}
