/*
 * Holds a single persistent data entry: a key, a PersistentDataType, and the value kept as text.
 * set parses that text into the matching Java type and stores it under the key. has reads the
 * stored value back and compares it with the parsed text. Only five types are handled: double,
 * boolean, string, integer and long.
 */
package com.rendarix.mortiscore.items.properties.persistentdata;

import com.rendarix.mortiscore.data.PersistentData;

import lombok.Getter;

import org.bukkit.NamespacedKey;
import org.bukkit.persistence.PersistentDataType;

@Getter
public class PersistentObject {

    private final NamespacedKey key;
    private final PersistentDataType<?,?> type;
    private final String value;

    public PersistentObject(NamespacedKey key, PersistentDataType<?,?> type, String value){
        this.key = key;
        this.type = type;
        this.value = value;
    }

    public void set(PersistentData data){
        // For DOUBLE, INTEGER and LONG, text that does not parse throws NumberFormatException. For
        // BOOLEAN, any text other than "true" in any case becomes false. Any other type writes
        // nothing.
        if(type.equals(PersistentDataType.DOUBLE))
            data.set(key, PersistentDataType.DOUBLE, Double.parseDouble(value));
        else if(type.equals(PersistentDataType.BOOLEAN))
            data.set(key, PersistentDataType.BOOLEAN, Boolean.parseBoolean(value));
        else if(type.equals(PersistentDataType.STRING))
            data.set(key, PersistentDataType.STRING, value);
        else if(type.equals(PersistentDataType.INTEGER))
            data.set(key, PersistentDataType.INTEGER, Integer.parseInt(value));
        else if(type.equals(PersistentDataType.LONG))
            data.set(key, PersistentDataType.LONG, Long.parseLong(value));
    }

    public boolean has(PersistentData data){
        // The stored value and the parsed text are compared as boxed values. For example, INTEGER
        // with value "5" matches only a stored Integer 5.
        if(type.equals(PersistentDataType.DOUBLE))
            return data.get(key, PersistentDataType.DOUBLE).equals(Double.parseDouble(value));
        else if(type.equals(PersistentDataType.BOOLEAN))
            return data.get(key, PersistentDataType.BOOLEAN).equals(Boolean.parseBoolean(value));
        else if(type.equals(PersistentDataType.STRING))
            return data.get(key, PersistentDataType.STRING).equals(value);
        else if(type.equals(PersistentDataType.INTEGER))
            return data.get(key, PersistentDataType.INTEGER).equals(Integer.parseInt(value));
        else if(type.equals(PersistentDataType.LONG))
            return data.get(key, PersistentDataType.LONG).equals(Long.parseLong(value));
        // Any type outside the five handled ones never counts as present.
        return false;
    }

}
