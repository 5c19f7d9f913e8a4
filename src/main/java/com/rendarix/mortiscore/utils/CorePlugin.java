/*
 * Bukkit plugin base whose subclasses must supply an onStart hook.
 */
package com.rendarix.mortiscore.utils;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class CorePlugin extends JavaPlugin {

    public abstract void onStart();

}
