// Stand-in for the Paper API's org.bukkit.configuration.file.FileConfiguration: a configuration read from a file or text.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.MemorySection;
import org.jetbrains.annotations.NotNull;

/**
 * Reads a file as UTF-8, or a reader, into one string for loadFromString; unlike Bukkit's, it
 * cannot save or produce text.
 */
public abstract class FileConfiguration extends MemorySection implements Configuration {

    public void load(@NotNull File file) throws IOException, InvalidConfigurationException {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            load(reader);
        }
    }

    public void load(@NotNull Reader reader) throws IOException, InvalidConfigurationException {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        int read;
        while ((read = reader.read(buffer)) != -1) {
            builder.append(buffer, 0, read);
        }
        loadFromString(builder.toString());
    }

    public abstract void loadFromString(@NotNull String contents) throws InvalidConfigurationException;
}
