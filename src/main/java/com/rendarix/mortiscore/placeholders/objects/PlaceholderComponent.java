/*
 * Holds an Adventure Component either directly or as text that is filled in from placeholders and
 * converted by ColorUtils.getComponent.
 */
package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringAbstract;
import com.rendarix.mortiscore.utils.ColorUtils;

import net.kyori.adventure.text.Component;

public class PlaceholderComponent extends PlaceholderStringAbstract<Component> {

    public PlaceholderComponent(Component originalObject) {
        super(originalObject, null);
    }

    public PlaceholderComponent(String rawObject) throws ConfigException {
        super(rawObject);
    }

    @Override
    protected Component getObjectAbstract(Placeholder placeholder) {
        // Placeholders are replaced before conversion, so the filled-in values are converted along
        // with the literal text.
        return ColorUtils.getComponent(placeholder.setPlaceholders(getRawObject()));
    }

}
