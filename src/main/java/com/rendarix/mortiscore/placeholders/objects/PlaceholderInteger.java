/*
 * Holds an int either directly or as text that is filled in from placeholders and parsed.
 */
package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringAbstract;

public class PlaceholderInteger extends PlaceholderStringAbstract<Integer> {

    public PlaceholderInteger(int originalObject) {
        super(originalObject, null);
    }

    public PlaceholderInteger(String rawObject) throws ConfigException {
        super(rawObject);
    }

    @Override
    protected Integer getObjectAbstract(Placeholder placeholder) {
        // Integer.parseInt accepts only an optional sign and decimal digits. "2.5", or a value
        // past Integer.MAX_VALUE, throws NumberFormatException.
        return Integer.parseInt(placeholder.setPlaceholders(getRawObject()));
    }

}
