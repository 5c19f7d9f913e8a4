/*
 * Holds an enum constant either directly or as its name. The name is filled in from placeholders
 * and looked up in the given enum class.
 */
package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringAbstract;

import java.util.Locale;

public class PlaceholderEnum<T extends Enum<T>> extends PlaceholderStringAbstract<T> {

    private final Class<T> clazz;

    public PlaceholderEnum(T originalObject) {
        super(originalObject, null);
        clazz = null;
    }

    public PlaceholderEnum(String rawObject, Class<T> clazz) throws ConfigException {
        super(rawObject, false);
        this.clazz = clazz;
        // checkOriginal runs only after clazz is set, so anything it calls on this object sees the
        // enum class rather than null.
        checkOriginal();
    }

    @Override
    protected T getObjectAbstract(Placeholder placeholder) {
        // Upper-casing uses Locale.ROOT, so "stone" matches STONE whatever the default locale. An
        // unknown name makes Enum.valueOf throw IllegalArgumentException.
        return Enum.valueOf(clazz, placeholder.setPlaceholders(getRawObject()).toUpperCase(Locale.ROOT));
    }

}
