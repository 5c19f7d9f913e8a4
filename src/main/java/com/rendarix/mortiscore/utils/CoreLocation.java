package com.rendarix.mortiscore.utils;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * A location whose world is resolved by name when it is used, not when it is created.
 */
public class CoreLocation extends Location {

    private final CoreWorld coreWorld;

    public CoreLocation(CoreWorld world, double x, double y, double z) {
        this(world, x, y, z, 0f, 0f);
    }

    /**
     * Pitch comes before yaw here, the reverse of Location's constructor.
     */
    public CoreLocation(CoreWorld world, double x, double y, double z, float pitch, float yaw) {
        super(world.getWorld(), x, y, z, yaw, pitch);
        this.coreWorld = world;
    }

    @Override
    public World getWorld() {
        return coreWorld.getWorld();
    }
}
