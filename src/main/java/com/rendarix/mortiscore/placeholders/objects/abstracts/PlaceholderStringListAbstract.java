/*
 * Specializes PlaceholderObject for a raw List<String> value, mirroring the single-string variant.
 * Detection passes the whole list to PlaceholderUtils.hasPlaceholder. Substitution replaces the
 * raw list with the list returned by Placeholder.setPlaceholders. The constructors only forward to
 * the parent.
 */
package com.rendarix.mortiscore.placeholders.objects.abstracts;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.PlaceholderObject;
import com.rendarix.mortiscore.utils.PlaceholderUtils;

import java.util.List;

public abstract class PlaceholderStringListAbstract<T> extends PlaceholderObject<T, List<String>> {

    protected PlaceholderStringListAbstract(T originalObject, Object ignored) {
        super(originalObject, ignored);
    }

    protected PlaceholderStringListAbstract(List<String> rawObject) throws ConfigException {
        super(rawObject);
    }

    protected PlaceholderStringListAbstract(List<String> rawObject, boolean load) throws ConfigException {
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
            // The ConfigException is rethrown unchecked. Since setRawObject is never reached on
            // failure, the previous raw list stays in place.
            throw new RuntimeException(e);
        }
    }

}
