/*
 * Holds a list of ints either directly or as a list of strings. Each string is filled in from
 * placeholders and parsed on its own.
 */
package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringListAbstract;

import java.util.List;
import java.util.stream.Collectors;

public class PlaceholderIntegerList extends PlaceholderStringListAbstract<List<Integer>> {

    /**
     * The unused second argument keeps this constructor apart from the List<String> one, since
     * both parameters erase to List.
     */
    public PlaceholderIntegerList(List<Integer> originalObject, Object ignored) {
        super(originalObject, ignored);
    }

    public PlaceholderIntegerList(List<String> rawObject) throws ConfigException {
        super(rawObject);
    }

    @Override
    protected List<Integer> getObjectAbstract(Placeholder placeholder) {
        // Each line is parsed separately and order is kept, so one non-numeric line fails the
        // whole list with NumberFormatException.
        return placeholder.setPlaceholders(getRawObject()).stream()
                .map(Integer::parseInt)
                .collect(Collectors.toList());
    }

}
