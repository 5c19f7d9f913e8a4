/*
 * Turns a Location into replacements keyed through the given Prefix: the world name, the x, y and
 * z coordinates, pitch, yaw and the three parts of the facing direction vector. BlockFunction and
 * BlockStateFunction nest it under their own prefixes.
 */
package com.rendarix.mortiscore.placeholders.functions;

import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.Prefix;
import com.rendarix.mortiscore.placeholders.manager.PlaceholderFunction;

import org.bukkit.Location;

public class LocationFunction extends PlaceholderFunction<Location> {

    @Override
    public String getDefaultPrefix() {
        return "location";
    }

    @Override
    public Placeholder getPlaceholderAbstract(Prefix prefix, Location value) {
        Placeholder placeholder = new Placeholder();
        placeholder.addReplacement(prefix.get("world"), value.getWorld().getName());
        // Coordinates are doubles, so String.valueOf gives text such as "12.0" or "-3.5", not
        // whole numbers.
        placeholder.addReplacement(prefix.get("x"), String.valueOf(value.getX()));
        placeholder.addReplacement(prefix.get("y"), String.valueOf(value.getY()));
        placeholder.addReplacement(prefix.get("z"), String.valueOf(value.getZ()));
        placeholder.addReplacement(prefix.get("pitch"), String.valueOf(value.getPitch()));
        placeholder.addReplacement(prefix.get("yaw"), String.valueOf(value.getYaw()));
        // getDirection builds a new unit vector from pitch and yaw on each of these three calls.
        // With pitch 0 and yaw 0 the vector points along positive z, so direction_z is "1.0".
        placeholder.addReplacement(prefix.get("direction_x"), String.valueOf(value.getDirection().getX()));
        placeholder.addReplacement(prefix.get("direction_y"), String.valueOf(value.getDirection().getY()));
        placeholder.addReplacement(prefix.get("direction_z"), String.valueOf(value.getDirection().getZ()));
        return placeholder;
    }
}
