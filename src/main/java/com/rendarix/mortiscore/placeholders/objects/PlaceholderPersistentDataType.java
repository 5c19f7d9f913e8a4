package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringAbstract;

import org.bukkit.persistence.PersistentDataType;

/**
 * Maps a small fixed set of type names to Bukkit persistent data types.
 */
public class PlaceholderPersistentDataType extends PlaceholderStringAbstract<PersistentDataType<?, ?>> {

    /**
     * Constructor for the class in case you want to instantly set an object.
     *
     * @param originalObject an original object that you want to set.
     */
    public PlaceholderPersistentDataType(PersistentDataType<?, ?> originalObject) {
        super(originalObject, null);
    }

    /**
     * Constructor for a typical action creation.
     *
     * @param rawObject a raw object from the config.
     * @throws ConfigException in case the config path is incorrect.
     */
    public PlaceholderPersistentDataType(String rawObject) throws ConfigException {
        super(rawObject);
    }

    @Override
    protected PersistentDataType<?, ?> getObjectAbstract(Placeholder placeholder) {
        // Matching is case-insensitive after placeholders resolve, so "Integer" and "INTEGER" both
        // give INTEGER.
        switch (placeholder.setPlaceholders(getRawObject()).toLowerCase()) {
            case "string":
                return PersistentDataType.STRING;
            case "boolean":
                return PersistentDataType.BOOLEAN;
            case "integer":
                return PersistentDataType.INTEGER;
            case "long":
                return PersistentDataType.LONG;
            case "double":
                return PersistentDataType.DOUBLE;
        }
        // Any other name, such as "int" or "float", falls through to null rather than an
        // exception.
        return null;
    }
}
