/*
 * Holds a float either directly or as text that is filled in from placeholders and parsed.
 */
package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringAbstract;

public class PlaceholderFloat extends PlaceholderStringAbstract<Float> {

    public PlaceholderFloat(float originalObject) {
        super(originalObject, null);
    }

    public PlaceholderFloat(String rawObject) throws ConfigException {
        super(rawObject);
    }

    @Override
    protected Float getObjectAbstract(Placeholder placeholder) {
        // Float.parseFloat throws NumberFormatException on non-numeric text. For example, "0.5"
        // gives 0.5f.
        return Float.parseFloat(placeholder.setPlaceholders(getRawObject()));
    }

}
