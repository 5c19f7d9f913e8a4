package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringAbstract;

public class PlaceholderShort extends PlaceholderStringAbstract<Short> {

    /**
     * Constructor for the class in case you want to instantly set an object.
     *
     * @param originalObject an original object that you want to set.
     */
    public PlaceholderShort(short originalObject) {
        // The primitive is boxed to Short for the generic superclass.
        super(originalObject, null);
    }

    /**
     * Constructor for a typical action creation.
     *
     * @param rawObject a raw object from the config.
     * @throws ConfigException in case the config path is incorrect.
     */
    public PlaceholderShort(String rawObject) throws ConfigException {
        super(rawObject);
    }

    @Override
    protected Short getObjectAbstract(Placeholder placeholder) {
        // Accepts only -32768 to 32767 with no surrounding spaces. Anything else, including text,
        // throws NumberFormatException on every resolve.
        return Short.parseShort(placeholder.setPlaceholders(getRawObject()));
    }
}
