/*
 * Specializes PlaceholderObject for a raw String value. Detection asks
 * PlaceholderUtils.hasPlaceholder about the current raw string. Substitution stores the string
 * returned by Placeholder.setPlaceholders as the new raw object. The constructors pass straight
 * through to the parent.
 */
package com.rendarix.mortiscore.placeholders.objects.abstracts;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.PlaceholderObject;
import com.rendarix.mortiscore.utils.PlaceholderUtils;

public abstract class PlaceholderStringAbstract<T> extends PlaceholderObject<T, String> {

    protected PlaceholderStringAbstract(T originalObject, Object ignored) {
        super(originalObject, ignored);
    }

    protected PlaceholderStringAbstract(String rawObject) throws ConfigException {
        super(rawObject);
    }

    protected PlaceholderStringAbstract(String rawObject, boolean load) throws ConfigException {
        super(rawObject, load);
    }

    @Override
    protected boolean containsPlaceholderAbstract() {
        return PlaceholderUtils.hasPlaceholder(getRawObject());
    }

    @Override
    protected void setPlaceholderAbstract(Placeholder placeholder) {
        try {
            setRawObject(placeholder.setPlaceholders(getRawObject()));
        } catch (ConfigException e) {
            // The ConfigException is rethrown unchecked, so callers of this method need no checked
            // handler. Because the throw happens before setRawObject runs, a failed substitution
            // leaves the raw string as it was.
            throw new RuntimeException(e);
        }
    }

}
