/*
 * Lore holder that resolves like its parent component list but drops blank lines. It is built from
 * ready components or from raw config strings, and the string form can throw ConfigException.
 */
package com.rendarix.mortiscore.items.properties.lore;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderComponentList;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.Component;

public class PlaceholderLore extends PlaceholderComponentList {

    public PlaceholderLore(List<Component> originalObject,Object ignored) {
        super(originalObject,ignored);
    }

    public PlaceholderLore(List<String> rawObject) throws ConfigException {
        super(rawObject);
    }

    @Override
    protected List<Component> getObjectAbstract(Placeholder placeholder) {
        List<Component> lore = new ArrayList<>();
        // Keeps only lines not equal to Component.empty(): resolved [A, empty, B] becomes [A, B],
        // and a list of only empty lines becomes an empty list.
        for(Component line : super.getObjectAbstract(placeholder)){
            if(!line.equals(Component.empty())){
                lore.add(line);
            }
        }
        return lore;
    }
}
