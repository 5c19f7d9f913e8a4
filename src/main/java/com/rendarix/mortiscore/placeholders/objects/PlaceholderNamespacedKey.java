package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringAbstract;

import org.bukkit.NamespacedKey;

public class PlaceholderNamespacedKey extends PlaceholderStringAbstract<NamespacedKey> {
    /**
     * Constructor for the class in case you want to instantly set an object.
     *
     * @param originalObject an original object that you want to set.
     */
    public PlaceholderNamespacedKey(NamespacedKey originalObject) {
        super(originalObject, null);
    }

    /**
     * Constructor for a typical action creation.
     *
     * @param rawObject a raw object from the config.
     * @throws ConfigException in case the config path is incorrect.
     */
    public PlaceholderNamespacedKey(String rawObject) throws ConfigException {
        super(rawObject);
    }

    @Override
    protected NamespacedKey getObjectAbstract(Placeholder placeholder) {
        // fromString returns null for text that is not a valid key instead of throwing. A key
        // without a namespace gets the minecraft namespace, so "stone" becomes minecraft:stone.
        return NamespacedKey.fromString(placeholder.setPlaceholders(getRawObject()));
    }
}
