/*
 * Empty abstract base tying Reloadable to a JavaPlugin subtype for managers.
 */
package com.rendarix.mortiscore.managers;

import com.rendarix.mortiscore.utils.Reloadable;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class Manager<T extends JavaPlugin> implements Reloadable<T> {

}
