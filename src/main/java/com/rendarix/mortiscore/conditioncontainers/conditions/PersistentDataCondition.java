/*
 * Compares a value stored in the executing player's persistent data container against an expected
 * value, and ReverseCondition can reverse the result. The key, the data type and the expected
 * value are each placeholder objects, read against the check-time placeholder. The expected value
 * is kept as text and is parsed into the chosen type before the comparison. The plugin is held so
 * that a PersistentData wrapper can be built around the container on each check.
 */
package com.rendarix.mortiscore.conditioncontainers.conditions;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.data.PersistentData;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderBoolean;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderNamespacedKey;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderPersistentDataType;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderString;
import com.rendarix.mortiscore.utils.Executor;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.NamespacedKey;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public class PersistentDataCondition extends ReverseCondition {

    /**
     * Used only to build the PersistentData wrapper together with the player's container.
     */
    private final JavaPlugin plugin;
    private PlaceholderNamespacedKey placeholderKey;
    private PlaceholderPersistentDataType placeholderType;
    private PlaceholderString placeholderValue;

    public PersistentDataCondition(JavaPlugin plugin, PlaceholderBoolean placeholderReverse, PlaceholderNamespacedKey placeholderKey, PlaceholderPersistentDataType placeholderType, PlaceholderString placeholderValue) {
        super(placeholderReverse);
        this.plugin = plugin;
        this.placeholderKey = placeholderKey;
        this.placeholderType = placeholderType;
        this.placeholderValue = placeholderValue;
    }

    public PersistentDataCondition(JavaPlugin plugin, boolean reverse, NamespacedKey key, PersistentDataType<?, ?> type, String value) {
        this(plugin, new PlaceholderBoolean(reverse), new PlaceholderNamespacedKey(key), new PlaceholderPersistentDataType(type), new PlaceholderString(value, null));
    }

    public PersistentDataCondition(MortisCore mortisCore, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(mortisCore, plugin, section);
        this.plugin = plugin;
        placeholderKey = new PlaceholderNamespacedKey(section.getString("key"));
        // "type" names the condition itself, so the data type is read from "data-type".
        placeholderType = new PlaceholderPersistentDataType(section.getString("data-type"));
        placeholderValue = new PlaceholderString(section.getString("value"));
    }

    @Override
    public boolean hasRequirementAbstract(Executor executor, Placeholder placeholder) {
        Player target = executor.getPlayer();
        if (target == null) return false;

        NamespacedKey key = placeholderKey.getObject(placeholder);
        PersistentDataType<?, ?> type = placeholderType.getObject(placeholder);
        String value = placeholderValue.getObject(placeholder);

        // A new wrapper is built on every check, so nothing read from the container is kept
        // between checks.
        PersistentData data = new PersistentData(plugin, target.getPersistentDataContainer());

        // Only the STRING, BOOLEAN, INTEGER, DOUBLE and LONG types are handled; any other data
        // type falls through to false. The expected text is parsed into the matching type: for
        // example, type INTEGER with the value "5" passes when the key holds 5.
        if (type.equals(PersistentDataType.STRING)) {
            // equals is called on the expected text, so if getString returns null the comparison
            // is simply false.
            return value.equals(data.getString(key));
        } else if (type.equals(PersistentDataType.BOOLEAN)) {
            // parseBoolean gives true only for "true", ignoring case, so other text such as "yes"
            // is compared as false.
            return Boolean.parseBoolean(value) == data.getBoolean(key);
        } else if (type.equals(PersistentDataType.INTEGER)) {
            // Text that does not parse as an int, such as "5.0", throws NumberFormatException
            // here. The same applies to the double and long branches that follow.
            return Integer.parseInt(value) == data.getInteger(key);
        } else if (type.equals(PersistentDataType.DOUBLE)) {
            // Doubles are compared for exact equality: "1.0" matches a stored 1.0, but a stored
            // result of 0.1 + 0.2 does not equal "0.3".
            return Double.parseDouble(value) == data.getDouble(key);
        } else if (type.equals(PersistentDataType.LONG)) {
            return Long.parseLong(value) == data.getLong(key);
        }
        return false;
    }

    @Override
    public void setPlaceholderAbstract(Placeholder placeholder) {
        placeholderKey.setPlaceholder(placeholder);
        placeholderType.setPlaceholder(placeholder);
        placeholderValue.setPlaceholder(placeholder);
    }

    @Override
    public PersistentDataCondition clone() {
        PersistentDataCondition clone = (PersistentDataCondition) super.clone();

        clone.setPlaceholderKey((PlaceholderNamespacedKey) placeholderKey.clone());
        // Each of the three placeholder objects is copied, so the clone's key, type and value are
        // independent of the original's.
        clone.setPlaceholderType((PlaceholderPersistentDataType) placeholderType.clone());
        clone.setPlaceholderValue((PlaceholderString) placeholderValue.clone());
        return clone;
    }
}
