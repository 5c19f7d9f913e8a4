/*
 * Holds a boolean either directly or as text that is filled in from placeholders and parsed.
 */
package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringAbstract;

public class PlaceholderBoolean extends PlaceholderStringAbstract<Boolean> {

    public PlaceholderBoolean(boolean originalObject) {
        super(originalObject, null);
    }

    public PlaceholderBoolean(String rawObject) throws ConfigException {
        super(rawObject);
    }

    @Override
    protected Boolean getObjectAbstract(Placeholder placeholder) {
        // Boolean.parseBoolean never throws. Only "true", in any letter case, gives true, and any
        // other text such as "yes" or "1" gives false.
        return Boolean.parseBoolean(placeholder.setPlaceholders(getRawObject()));
    }

}
