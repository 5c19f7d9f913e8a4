package com.rendarix.mortiscore.utils;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Something that can be reloaded with its plugin.
 *
 * @param <T> The plugin type passed on reload.
 */
public interface Reloadable<T extends JavaPlugin> {

    void reload(T plugin);

}
