/*
 * Holds a long either directly or as text that is filled in from placeholders and parsed.
 */
package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringAbstract;

public class PlaceholderLong extends PlaceholderStringAbstract<Long> {

    public PlaceholderLong(long originalObject) {
        super(originalObject, null);
    }

    public PlaceholderLong(String rawObject) throws ConfigException {
        super(rawObject);
    }

    @Override
    protected Long getObjectAbstract(Placeholder placeholder) {
        // Long.parseLong accepts only an optional sign and decimal digits. "10L" or "1.0" throws
        // NumberFormatException.
        return Long.parseLong(placeholder.setPlaceholders(getRawObject()));
    }

}
