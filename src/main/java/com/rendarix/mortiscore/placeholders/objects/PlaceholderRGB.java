package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringAbstract;

import org.bukkit.Color;

public class PlaceholderRGB extends PlaceholderStringAbstract<Color> {

    /**
     * Constructor for the class in case you want to instantly set an object.
     *
     * @param originalObject an original object that you want to set.
     */
    public PlaceholderRGB(Color originalObject) {
        super(originalObject, null);
    }

    /**
     * Constructor for a typical action creation.
     *
     * @param rawObject a raw object from the config.
     * @throws ConfigException in case the config path is incorrect.
     */
    public PlaceholderRGB(String rawObject) throws ConfigException {
        super(rawObject);
    }

    @Override
    protected Color getObjectAbstract(Placeholder placeholder) {
        // Expects "R,G,B", e.g. "255,128,0". Parts are not trimmed, so "255, 128, 0" throws
        // NumberFormatException. fromRGB rejects components outside 0 to 255.
        String[] raw = placeholder.setPlaceholders(getRawObject()).split(",");
        return Color.fromRGB(Integer.parseInt(raw[0]), Integer.parseInt(raw[1]), Integer.parseInt(raw[2]));
    }
}
