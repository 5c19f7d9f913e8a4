/*
 * Reads or changes one entry in the executing player's persistent data container. The action, key,
 * optional data type and optional value are each held as placeholders and resolved when execute
 * runs. REMOVE deletes the key and SWITCH flips a boolean stored under it. SET writes the parsed
 * value as the chosen type. ADD and SUBTRACT read the current number, apply the value and write
 * the result back as a double, int or long. The config constructor reads the keys "action", "key",
 * "data-type" and "value", and setPlaceholder and clone touch the last two only when they are
 * present.
 */
package com.rendarix.mortiscore.actioncontainers.actions;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.data.PersistentData;
import com.rendarix.mortiscore.data.mortiscore.CorePersistentData;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderEnum;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderNamespacedKey;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderPersistentDataType;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderString;
import com.rendarix.mortiscore.utils.Executor;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.NamespacedKey;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public class PersistentDataAction extends Action {

    /**
     * These holders are resolved against the Placeholder passed to execute on every call, so one
     * instance can target different keys or values from run to run.
     */
    private PlaceholderEnum<PersistentAction> placeholderAction;
    private PlaceholderNamespacedKey placeholderKey;
    private PlaceholderPersistentDataType placeholderType;
    private PlaceholderString placeholderValue;

    public PersistentDataAction(PlaceholderEnum<PersistentAction> placeholderAction, PlaceholderNamespacedKey placeholderKey, PlaceholderPersistentDataType placeholderType, PlaceholderString placeholderValue) {
        this.placeholderAction = placeholderAction;
        this.placeholderKey = placeholderKey;
        this.placeholderType = placeholderType;
        this.placeholderValue = placeholderValue;
    }

    public PersistentDataAction(PersistentAction action, NamespacedKey key, PersistentDataType<?, ?> type, String value) {
        this(
                new PlaceholderEnum<>(action),
                new PlaceholderNamespacedKey(key),
                new PlaceholderPersistentDataType(type),
                new PlaceholderString(value, null)
        );
    }

    public PersistentDataAction(MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);
        // PlaceholderEnum is given PersistentAction.class with the raw "action" text, so that text
        // can be resolved to one of the five constants below.
        placeholderAction = new PlaceholderEnum<>(section.getString("action"), PersistentAction.class);
        placeholderKey = new PlaceholderNamespacedKey(section.getString("key"));

        // The data-type and value keys are optional in config ("type" names the action itself).
        // When either is left null, execute returns before SET, ADD or SUBTRACT, so those actions
        // then change nothing.
        if (section.contains("data-type")) {
            placeholderType = new PlaceholderPersistentDataType(section.getString("data-type"));
        }

        if (section.contains("value")) {
            placeholderValue = new PlaceholderString(section.getString("value"));
        }
    }

    @Override
    public void execute(Executor executor, Placeholder placeholder) {
        Player player = executor.getPlayer();
        // Both the data and the changes belong to a player, so an executor without one makes the
        // whole action a no-op.
        if (player == null) return;

        // The wrapper is made fresh for each call around this player's container, and no data
        // state is kept on the action between executions.
        CorePersistentData data = new CorePersistentData(player.getPersistentDataContainer());

        PersistentAction action = placeholderAction.getObject(placeholder);
        NamespacedKey key = placeholderKey.getObject(placeholder);

        // REMOVE and SWITCH need neither type nor value, so they are handled before the null check
        // below and still work when config omits data-type and value.
        if (action.equals(PersistentAction.REMOVE)) {
            data.remove(key);
            return;
        }
        if (action.equals(PersistentAction.SWITCH)) {
            // The current boolean under the key is negated and stored as a boolean, so true
            // becomes false and false becomes true.
            data.setBoolean(key, !data.getBoolean(key));
            return;
        }

        if (placeholderType == null || placeholderValue == null) return;

        PersistentDataType<?, ?> type = placeholderType.getObject(placeholder);
        String value = placeholderValue.getObject(placeholder);

        // REMOVE and SWITCH have already returned, so only SET, ADD and SUBTRACT reach this
        // switch, and it needs no default branch.
        switch (action) {
            case SET:
                set(data, key, Objects.requireNonNull(type), value);
                break;
            case ADD:
                setNumber(action, data, key, type, value);
                break;
            case SUBTRACT:
                setNumber(action, data, key, type, value);
                break;
        }

    }

    /**
     * Each check is a separate if, so a type outside these five writes nothing.
     * Boolean.parseBoolean gives false for anything but "true" in any case, and the integer,
     * double and long parsers throw NumberFormatException on text such as "abc".
     */
    private void set(PersistentData data, NamespacedKey key, PersistentDataType<?, ?> type, String value) {
        if (type.equals(PersistentDataType.STRING)) data.setString(key, value);
        if (type.equals(PersistentDataType.BOOLEAN)) data.setBoolean(key, Boolean.parseBoolean(value));
        if (type.equals(PersistentDataType.INTEGER)) data.setInteger(key, Integer.parseInt(value));
        if (type.equals(PersistentDataType.DOUBLE)) data.setDouble(key, Double.parseDouble(value));
        if (type.equals(PersistentDataType.LONG)) data.setLong(key, Long.parseLong(value));
    }

    /**
     * With no stored number the count starts from 0, so ADD 5 on an empty key gives 5 and
     * SUBTRACT 5 gives -5. Stored 10 with ADD 5 gives 15 and SUBTRACT 5 gives 5.
     */
    private double getDouble(PersistentAction action, PersistentData data, NamespacedKey key, PersistentDataType<?, ?> type, String value) {
        // The stored value is read with the caller's type, so the arithmetic starts from whatever
        // is stored under the key as that type.
        Number number = data.get(key, type);
        // The value is always parsed as a double, even for INTEGER and LONG, so "2.5" is accepted
        // here and only narrowed when the result is stored.
        double newValue = Double.parseDouble(value);

        if (number == null) number = 0;

        if (action.equals(PersistentAction.ADD)) {
            return number.doubleValue() + newValue;
        } else {
            return number.doubleValue() - newValue;
        }
    }

    /**
     * The result is computed as a double and then cast. For INTEGER, stored 7 with ADD 2.9 gives
     * 9.9, which is stored as 9 because the cast truncates toward zero. Types other than DOUBLE,
     * INTEGER and LONG store nothing.
     */
    private void setNumber(PersistentAction action, PersistentData data, NamespacedKey key, PersistentDataType<?, ?> type, String value) {
        double number = getDouble(action, data, key, type, value);
        if (type.equals(PersistentDataType.DOUBLE)) data.setDouble(key, number);
        if (type.equals(PersistentDataType.INTEGER)) data.setInteger(key, (int) number);
        if (type.equals(PersistentDataType.LONG)) data.setLong(key, (long) number);
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        // Action and key are forwarded without a check. Type and value are optional and are
        // skipped when the config left them null.
        placeholderAction.setPlaceholder(placeholder);
        placeholderKey.setPlaceholder(placeholder);
        if (placeholderType != null) {
            placeholderType.setPlaceholder(placeholder);
        }
        if (placeholderValue != null) {
            placeholderValue.setPlaceholder(placeholder);
        }
    }

    @Override
    public PersistentDataAction clone() {
        // super.clone gives a shallow copy, so each placeholder holder is cloned as well and the
        // copy shares no holder objects with this instance.
        PersistentDataAction clone = (PersistentDataAction) super.clone();
        clone.placeholderAction = (PlaceholderEnum<PersistentAction>) placeholderAction.clone();
        clone.placeholderKey = (PlaceholderNamespacedKey) placeholderKey.clone();
        if (placeholderType != null) {
            clone.placeholderType = (PlaceholderPersistentDataType) placeholderType.clone();
        }
        if (placeholderValue != null) {
            clone.placeholderValue = (PlaceholderString) placeholderValue.clone();
        }
        return clone;
    }

    /**
     * The "action" setting must resolve to one of these constants. Only SET, ADD and SUBTRACT use
     * the data type and value.
     */
    public enum PersistentAction {
        SET, REMOVE, ADD, SUBTRACT, SWITCH
    }
}
