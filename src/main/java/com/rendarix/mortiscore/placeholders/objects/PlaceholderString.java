package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringAbstract;

public class PlaceholderString extends PlaceholderStringAbstract<String> {

    /**
     * Constructor for the class in case you want to instantly set an object.
     *
     * @param originalObject an original object that you want to set.
     * @param ignored an object that will not do anything, but it exists to resolve constructor reflection issues.
     */
    public PlaceholderString(String originalObject, Object ignored) {
        // Without the second parameter, this constructor would have the same signature as the
        // String raw constructor and would not compile.
        super(originalObject, ignored);
    }

    /**
     * Constructor for a typical action creation.
     *
     * @param rawObject a raw object from the config.
     * @throws ConfigException in case the config path is incorrect.
     */
    public PlaceholderString(String rawObject) throws ConfigException {
        super(rawObject);
    }

    @Override
    protected String getObjectAbstract(Placeholder placeholder) {
        // Placeholders are applied to the raw string on every call, and the result is returned
        // without further parsing.
        return placeholder.setPlaceholders(getRawObject());
    }
}
