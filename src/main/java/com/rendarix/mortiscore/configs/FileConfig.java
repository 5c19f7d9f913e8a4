/*
 * A config tied to a file name, resolved to a File through ConfigUtils against whichever plugin is
 * passed in, since no plugin is stored.
 */
package com.rendarix.mortiscore.configs;

import com.rendarix.mortiscore.utils.ConfigUtils;

import java.io.File;

import lombok.Getter;

import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

@Getter
public abstract class FileConfig extends Config {
    private final String fileName;

    protected FileConfig(@NotNull String fileName) {
        this.fileName = fileName;
    }

    public File getFile(JavaPlugin plugin) {
        return ConfigUtils.getFile(plugin, fileName);
    }
}
