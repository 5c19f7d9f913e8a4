// Stand-in for the Paper API's org.bukkit.plugin.java.JavaPlugin: the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import standin.StandInServer;

public abstract class JavaPlugin implements Plugin {

    private boolean enabled;
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private URL resources;
    private Logger logger;

    /**
     * Any class loader is accepted here, whereas Bukkit's constructor throws IllegalStateException
     * unless the class came from its plugin class loader.
     */
    public JavaPlugin() {
    }

    final void init(Server server, PluginDescriptionFile description, File dataFolder, URL resources) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        this.resources = resources;
        this.logger = StandInServer.logger("[" + description.getName() + "] ");
    }

    @Override
    public @NotNull String getName() {
        return description.getName();
    }

    @Override
    public @NotNull PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public @NotNull File getDataFolder() {
        return dataFolder;
    }

    public @NotNull Server getServer() {
        return server;
    }

    @Override
    public @NotNull Logger getLogger() {
        return logger;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    protected final void setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        if (enabled) {
            onEnable();
        } else {
            onDisable();
        }
    }

    public @Nullable InputStream getResource(@NotNull String filename) {
        try {
            // Lookup uses the given resources URL when there is one, and otherwise this class's
            // loader, whereas Bukkit always asks the plugin's class loader.
            URL url = resources != null ? new URL(resources, filename) : getClass().getClassLoader().getResource(filename);
            if (url == null) {
                return null;
            }
            URLConnection connection = url.openConnection();
            connection.setUseCaches(false);
            return connection.getInputStream();
        } catch (IOException exp) {
            return null;
        }
    }

    public void saveResource(@NotNull String resourcePath, boolean replace) {
        if (resourcePath.isEmpty()) {
            throw new IllegalArgumentException("ResourcePath cannot be null or empty");
        }
        resourcePath = resourcePath.replace('\\', '/');
        File outFile = new File(dataFolder, resourcePath);
        try (InputStream in = getResource(resourcePath)) {
            if (in == null) {
                throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found in " + getName());
            }
            if (outFile.exists() && !replace) {
                logger.log(Level.WARNING, "Could not save " + outFile.getName() + " to " + outFile + " because " + outFile.getName() + " already exists.");
                return;
            }
            Files.createDirectories(outFile.getAbsoluteFile().getParentFile().toPath());
            Files.copy(in, outFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException exp) {
            logger.log(Level.SEVERE, "Could not save " + outFile.getName() + " to " + outFile, exp);
        }
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    @Override
    public String toString() {
        return description.getFullName();
    }
}
