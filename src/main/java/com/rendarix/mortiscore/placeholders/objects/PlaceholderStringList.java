package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringListAbstract;

import java.util.List;

public class PlaceholderStringList extends PlaceholderStringListAbstract<List<String>> {

    /**
     * Constructor for the class in case you want to instantly set an object.
     *
     * @param originalObject an original object that you want to set.
     * @param ignored an object that will not do anything, but it exists to resolve constructor reflection issues.
     */
    public PlaceholderStringList(List<String> originalObject, Object ignored) {
        // The second parameter is needed because both constructors take List<String> and would
        // otherwise share one signature.
        super(originalObject, ignored);
    }

    /**
     * Constructor for a typical action creation.
     *
     * @param rawObject a raw object from the config.
     * @throws ConfigException in case the config path is incorrect.
     */
    public PlaceholderStringList(List<String> rawObject) throws ConfigException {
        super(rawObject);
    }

    @Override
    protected List<String> getObjectAbstract(Placeholder placeholder) {
        // Lines are returned as resolved, with no parsing, so unlike the other list types any text
        // is accepted.
        return placeholder.setPlaceholders(getRawObject());
    }
}
