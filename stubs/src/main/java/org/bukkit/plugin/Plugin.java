// Stand-in for the Paper API's org.bukkit.plugin.Plugin: a plug-in as the server sees it.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;

public interface Plugin {

    @NotNull String getName();

    @NotNull PluginDescriptionFile getDescription();

    @NotNull File getDataFolder();

    @NotNull Logger getLogger();

    boolean isEnabled();

    void onLoad();

    void onEnable();

    void onDisable();
}
