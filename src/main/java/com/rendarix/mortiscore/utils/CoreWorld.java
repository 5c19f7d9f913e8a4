package com.rendarix.mortiscore.utils;

import org.bukkit.Bukkit;
import org.bukkit.World;

/**
 * A world held by name, so a location can name a world that is not loaded yet. The world is
 * looked up each time it is asked for.
 */
public class CoreWorld {

    private final String name;

    public CoreWorld(String name) {
        this.name = name;
    }

    public CoreWorld(World world) {
        this(world.getName());
    }

    /**
     * Returns null while no world of this name is loaded.
     */
    public World getWorld() {
        return Bukkit.getWorld(name);
    }
}
