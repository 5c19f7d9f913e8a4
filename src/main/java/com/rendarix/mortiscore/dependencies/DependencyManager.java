/*
 * Library manager whose constructors finish by calling the abstract addLibraries, using
 * "libraries" as the directory name unless one is given.
 */
package com.rendarix.mortiscore.dependencies;

import com.rendarix.mortiscore.libby.BukkitLibraryManager;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class DependencyManager extends BukkitLibraryManager {
    public DependencyManager(JavaPlugin plugin) {
        super(plugin, "libraries");
        // This runs inside the superclass constructor, before subclass field initializers.
        addLibraries();
    }

    public DependencyManager(JavaPlugin plugin, String directoryName) {
        super(plugin, directoryName);
        addLibraries();
    }

    public abstract void addLibraries();
}
