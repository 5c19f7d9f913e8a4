/*
 * Holds a list of enum constants either directly or as names. Each name is filled in from
 * placeholders, upper-cased and looked up in the given enum class.
 */
package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringListAbstract;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import lombok.Getter;

/**
 * Lombok generates getClazz, which returns null when the list was given directly.
 */
@Getter
public class PlaceholderEnumList<T extends Enum<T>> extends PlaceholderStringListAbstract<List<T>> {

    private final Class<T> clazz;

    public PlaceholderEnumList(List<T> originalObject) {
        super(originalObject, null);
        clazz = null;
    }

    public PlaceholderEnumList(List<String> rawObject, Class<T> clazz) throws ConfigException {
        super(rawObject, false);
        this.clazz = clazz;
        // Called after clazz is assigned, so the enum class is in place for whatever checkOriginal
        // calls.
        checkOriginal();
    }

    private T getEnum(String name) {
        return Enum.valueOf(clazz, name);
    }

    @Override
    protected List<T> getObjectAbstract(Placeholder placeholder) {
        // Names are upper-cased with Locale.ROOT before lookup, so "dirt" gives DIRT. One unknown
        // name fails the whole list with IllegalArgumentException.
        return placeholder.setPlaceholders(getRawObject()).stream()
                .map(name -> name.toUpperCase(Locale.ROOT))
                .map(this::getEnum)
                .collect(Collectors.toList());
    }

}
