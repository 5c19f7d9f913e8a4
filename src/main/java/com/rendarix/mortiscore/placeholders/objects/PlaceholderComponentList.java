/*
 * Holds a list of Adventure Components either directly or as a list of strings. Each line is
 * filled in from placeholders and converted to a Component on its own.
 */
package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringListAbstract;
import com.rendarix.mortiscore.utils.ColorUtils;

import java.util.List;
import java.util.stream.Collectors;

import net.kyori.adventure.text.Component;

public class PlaceholderComponentList extends PlaceholderStringListAbstract<List<Component>> {

    /**
     * The unused second argument keeps this constructor apart from the List<String> one, since
     * both parameters erase to List.
     */
    public PlaceholderComponentList(List<Component> originalObject, Object ignored) {
        super(originalObject, ignored);
    }

    public PlaceholderComponentList(List<String> rawObject) throws ConfigException {
        super(rawObject);
    }

    @Override
    protected List<Component> getObjectAbstract(Placeholder placeholder) {
        // Each filled-in line becomes one Component, keeping the order of the lines.
        return placeholder.setPlaceholders(getRawObject()).stream()
                .map(ColorUtils::getComponent)
                .collect(Collectors.toList());
    }

}
