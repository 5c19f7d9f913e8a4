/*
 * Holds text that is filled in from placeholders and then passed through ColorUtils.color.
 */
package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringAbstract;
import com.rendarix.mortiscore.utils.ColorUtils;

public class PlaceholderColor extends PlaceholderStringAbstract<String> {

    /**
     * The second argument does nothing here beyond going to the superclass. It keeps this
     * constructor's signature apart from the raw-text one, since both would otherwise take a
     * single String.
     */
    public PlaceholderColor(String originalObject, Object ignored) {
        super(originalObject, ignored);
    }

    public PlaceholderColor(String rawObject) throws ConfigException {
        super(rawObject);
    }

    @Override
    protected String getObjectAbstract(Placeholder placeholder) {
        return ColorUtils.color(placeholder.setPlaceholders(getRawObject()));
    }

}
