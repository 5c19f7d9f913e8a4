/*
 * Describes one persistent data entry in config terms. It reads the "key", "type" and "value"
 * strings from a section and wraps each one in its own placeholder holder. Those three parts share
 * the placeholder handling: a placeholder set on the entry is passed to all three. Resolving the
 * entry turns the three parts into one PersistentObject.
 */
package com.rendarix.mortiscore.items.properties.persistentdata;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.PlaceholderObject;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderNamespacedKey;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderPersistentDataType;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderString;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.configuration.ConfigurationSection;

@Getter
@Setter
public class PlaceholderPersistentObject extends PlaceholderObject<PersistentObject, ConfigurationSection> {

    private PlaceholderNamespacedKey placeholderKey;
    private PlaceholderPersistentDataType placeholderType;
    private PlaceholderString placeholderValue;

    /**
     * Built from an already resolved PersistentObject. The three part fields stay null here.
     */
    public PlaceholderPersistentObject(PersistentObject originalObject) {
        super(originalObject, null);
    }

    public PlaceholderPersistentObject(ConfigurationSection rawObject) throws ConfigException {
        // checkOriginal runs last, after all three parts have been assigned.
        super(rawObject, false);
        this.placeholderKey = new PlaceholderNamespacedKey(rawObject.getString("key"));
        this.placeholderType = new PlaceholderPersistentDataType(rawObject.getString("type"));
        this.placeholderValue = new PlaceholderString(rawObject.getString("value"));
        checkOriginal();
    }

    @Override
    protected boolean containsPlaceholderAbstract() {
        // The entry contains a placeholder if any one of its three parts does. Checking stops at
        // the first part that has one.
        return placeholderKey.containsPlaceholder() || placeholderType.containsPlaceholder() || placeholderValue.containsPlaceholder();
    }

    @Override
    protected void setPlaceholderAbstract(Placeholder placeholder) {
        placeholderKey.setPlaceholder(placeholder);
        placeholderType.setPlaceholder(placeholder);
        placeholderValue.setPlaceholder(placeholder);
    }

    @Override
    public PersistentObject getObjectAbstract(Placeholder placeholder) {
        // All three parts are resolved with the same placeholder and combined into a new
        // PersistentObject on each call.
        return new PersistentObject(placeholderKey.getObject(placeholder), placeholderType.getObject(placeholder), placeholderValue.getObject(placeholder));
    }

    @Override
    public PlaceholderPersistentObject clone() {
        // Each part is cloned, so the clone and the original share no mutable placeholder state. An
        // entry built from a resolved object has no parts.
        PlaceholderPersistentObject clone = (PlaceholderPersistentObject) super.clone();
        if (this.placeholderKey != null) clone.placeholderKey = (PlaceholderNamespacedKey) this.placeholderKey.clone();
        if (this.placeholderType != null) clone.placeholderType = (PlaceholderPersistentDataType) this.placeholderType.clone();
        if (this.placeholderValue != null) clone.placeholderValue = (PlaceholderString) this.placeholderValue.clone();
        return clone;
    }

}
