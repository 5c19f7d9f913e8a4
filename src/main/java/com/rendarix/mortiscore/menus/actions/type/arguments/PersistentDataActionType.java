/*
 * Edits the player's persistent data from an argument line of the form ACTION key TYPE value, such
 * as "ADD mortis:coins DOUBLE 2.5". execute resolves placeholders, parses each part with its own
 * getter, then applies the action through a PersistentData wrapper around the player's container.
 * Getters taking a Player fill placeholders on every call; those without one read the raw split
 * text.
 */
package com.rendarix.mortiscore.menus.actions.type.arguments;

import com.rendarix.mortiscore.data.PersistentData;
import com.rendarix.mortiscore.data.PersistentType;
import com.rendarix.mortiscore.menus.MenuHolder;

import java.util.Objects;

import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;

public class PersistentDataActionType extends ArgumentActionType {

    /**
     * REMOVE ignores the parsed value, and SWITCH ignores both type and value, toggling a stored
     * boolean instead.
     */
    public enum Action { SET, REMOVE, ADD, SUBTRACT, SWITCH }

    public PersistentDataActionType(String data) {
        super(data);
    }

    @Override
    public void execute(MenuHolder menuHolder) {
        Player player = menuHolder.getPlayer();
        Action action = getAction(player);
        if (action == null) return;
        // All four arguments are read before the switch, so every line needs four words and a
        // valid type, even REMOVE and SWITCH; a null type throws when getValue switches on it.
        NamespacedKey namespacedKey = getKey(player);
        PersistentType type = getType(player);
        Object value = getValue(player, type);
        // A new wrapper is built on every run; the action keeps no state between runs.
        PersistentData persistentData = new PersistentData(player.getPersistentDataContainer());
        switch (action) {
            case SET:
                // A value that failed to parse, such as INTEGER "abc", reaches set as null.
                persistentData.set(namespacedKey, type, value);
                break;
            case REMOVE:
                persistentData.remove(namespacedKey);
                break;
            case ADD:
                // Both stored and parsed values are cast to double, so ADD and SUBTRACT need type
                // DOUBLE; e.g. stored 3.0 plus 5 gives 8.0. Nothing stored counts as 0.
                persistentData.set(namespacedKey, type, (double) Objects.requireNonNullElse(persistentData.get(namespacedKey, type), 0.0) + (double) value);
                break;
            case SUBTRACT:
                // Same double rule as ADD: stored 10.0 minus 2.5 leaves 7.5, and nothing stored
                // gives -2.5.
                persistentData.set(namespacedKey, type, (double) Objects.requireNonNullElse(persistentData.get(namespacedKey, type), 0.0) - (double) value);
                break;
            case SWITCH:
                // The result of getBoolean is negated and written back with setBoolean, so the key
                // ends up holding a boolean.
                persistentData.setBoolean(namespacedKey, !persistentData.getBoolean(namespacedKey));
                break;
        }
    }

    public Action getAction(Player player) {
        try {
            // valueOf is case-sensitive, so the action must be uppercase; unknown names give null,
            // which makes the action a no-op.
            return Action.valueOf(getArguments(player)[0]);
        } catch (NullPointerException | IllegalArgumentException exp) {
            return null;
        }
    }

    /**
     * fromString expects namespace:key; a bare key gets the minecraft namespace and a malformed
     * one gives null.
     */
    public NamespacedKey getKey(Player player) {
        return NamespacedKey.fromString(getArguments(player)[1]);
    }

    /**
     * The type name must equal a PersistentType constant exactly; anything else gives null.
     */
    public PersistentType getType(Player player) {
        try {
            return PersistentType.valueOf(getArguments(player)[2]);
        } catch (NullPointerException | IllegalArgumentException exp) {
            return null;
        }
    }

    /**
     * Turns the fourth argument into the matching Java type, e.g. INTEGER "7" gives 7 and LONG "x"
     * gives null. BOOLEAN yields true only for "true" in any case, and STRING returns the text
     * unchanged.
     */
    public Object getValue(Player player, PersistentType type) {
        String value = getArguments(player)[3];
        if (value == null){
            return null;
        }
        switch (type) {
            case DOUBLE:
                try {
                    return Double.parseDouble(value);
                } catch (NumberFormatException exp) {
                    return null;
                }
            case INTEGER:
                try {
                    return Integer.parseInt(value);
                } catch (NumberFormatException exp) {
                    return null;
                }
            case BYTE:
                // Bytes span -128 to 127, so "200" fails to parse and gives null.
                try {
                    return Byte.parseByte(value);
                } catch (NumberFormatException exp) {
                    return null;
                }
            case LONG:
                try {
                    return Long.parseLong(value);
                } catch (NumberFormatException exp) {
                    return null;
                }
            case FLOAT:
                try {
                    return Float.parseFloat(value);
                } catch (NumberFormatException exp) {
                    return null;
                }
            case SHORT:
                try {
                    return Short.parseShort(value);
                } catch (NumberFormatException exp) {
                    return null;
                }
            case BOOLEAN:
                // Never null here: "yes" or "1" both give false.
                return Boolean.parseBoolean(value);
            case STRING:
                return value;
            default:
                return null;
        }
    }

    /**
     * The overloads without a Player read the raw arguments, so placeholders stay unresolved and
     * are parsed as literal text.
     */
    public NamespacedKey getKey() {
        return NamespacedKey.fromString(getArguments()[1]);
    }

    public Action getAction() {
        try {
            return Action.valueOf(getArguments()[0]);
        } catch (NullPointerException | IllegalArgumentException exp) {
            return null;
        }
    }

    public PersistentType getType() {
        try {
            return PersistentType.valueOf(getArguments()[2]);
        } catch (NullPointerException | IllegalArgumentException exp) {
            return null;
        }
    }

    /**
     * Same conversion as getValue(Player, PersistentType), applied to the raw fourth argument.
     */
    public Object getValue(PersistentType type) {
        String value = getArguments()[3];
        if (value == null){
            return null;
        }
        switch (type) {
            case DOUBLE:
                try {
                    return Double.parseDouble(value);
                } catch (NumberFormatException exp) {
                    return null;
                }
            case INTEGER:
                try {
                    return Integer.parseInt(value);
                } catch (NumberFormatException exp) {
                    return null;
                }
            case BYTE:
                try {
                    return Byte.parseByte(value);
                } catch (NumberFormatException exp) {
                    return null;
                }
            case LONG:
                try {
                    return Long.parseLong(value);
                } catch (NumberFormatException exp) {
                    return null;
                }
            case FLOAT:
                try {
                    return Float.parseFloat(value);
                } catch (NumberFormatException exp) {
                    return null;
                }
            case SHORT:
                try {
                    return Short.parseShort(value);
                } catch (NumberFormatException exp) {
                    return null;
                }
            case BOOLEAN:
                return Boolean.parseBoolean(value);
            case STRING:
                return value;
            default:
                return null;
        }
    }
}
