package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringAbstract;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

/**
 * Builds an Adventure Component from a MiniMessage string after placeholders are applied.
 */
public class PlaceholderMiniMessage extends PlaceholderStringAbstract<Component> {
    /**
     * Constructor for the class in case you want to instantly set an object.
     *
     * @param originalObject an original object that you want to set.
     */
    public PlaceholderMiniMessage(Component originalObject) {
        super(originalObject, null);
    }

    /**
     * Constructor for a typical action creation.
     *
     * @param rawObject a raw object from the config.
     * @throws ConfigException in case the config path is incorrect.
     */
    public PlaceholderMiniMessage(String rawObject) throws ConfigException {
        super(rawObject);
    }

    @Override
    protected Component getObjectAbstract(Placeholder placeholder) {
        // Placeholders are substituted before parsing, so any MiniMessage tags inside their values
        // are parsed as tags too.
        return MiniMessage.miniMessage().deserialize(placeholder.setPlaceholders(getRawObject()));
    }
}
