// Stand-in for the Paper API's org.bukkit.plugin.java.JavaPluginLoader: sets up, enables and disables JavaPlugins.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.URL;
import java.util.logging.Level;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JavaPluginLoader {

    private final Server server;

    public JavaPluginLoader(@NotNull Server server) {
        this.server = server;
    }

    public void initPlugin(@NotNull JavaPlugin plugin, @NotNull PluginDescriptionFile description, @NotNull File dataFolder, @Nullable URL resources) {
        plugin.init(server, description, dataFolder, resources);
    }

    /**
     * This loader fires no PluginEnableEvent or PluginDisableEvent, unlike Bukkit's, which fires
     * one on each enable and disable.
     */
    public void enablePlugin(@NotNull Plugin plugin) {
        if (plugin.isEnabled()) {
            return;
        }
        plugin.getLogger().info("Enabling " + plugin.getDescription().getFullName());
        try {
            ((JavaPlugin) plugin).setEnabled(true);
        } catch (Throwable exp) {
            server.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getDescription().getFullName() + " (Is it up to date?)", exp);
            disablePlugin(plugin);
        }
    }

    public void disablePlugin(@NotNull Plugin plugin) {
        if (!plugin.isEnabled()) {
            return;
        }
        plugin.getLogger().info("Disabling " + plugin.getDescription().getFullName());
        try {
            ((JavaPlugin) plugin).setEnabled(false);
        } catch (Throwable exp) {
            server.getLogger().log(Level.SEVERE, "Error occurred while disabling " + plugin.getDescription().getFullName(), exp);
        }
    }
}
