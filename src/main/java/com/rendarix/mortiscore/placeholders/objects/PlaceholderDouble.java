/*
 * Holds a double either directly or as text that is filled in from placeholders and parsed.
 */
package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringAbstract;

public class PlaceholderDouble extends PlaceholderStringAbstract<Double> {

    public PlaceholderDouble(double originalObject) {
        super(originalObject, null);
    }

    public PlaceholderDouble(String rawObject) throws ConfigException {
        super(rawObject);
    }

    @Override
    protected Double getObjectAbstract(Placeholder placeholder) {
        // Double.parseDouble ignores surrounding whitespace and throws NumberFormatException on
        // text such as "abc". For example, "1e3" gives 1000.0.
        return Double.parseDouble(placeholder.setPlaceholders(getRawObject()));
    }

}
