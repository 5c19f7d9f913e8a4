package com.rendarix.mortiscore.data;

import com.rendarix.mortiscore.MortisCore;

import java.util.ArrayList;

import lombok.Getter;

import org.bukkit.NamespacedKey;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Typed access to a PersistentDataContainer. String keys are placed in this object's namespace.
 * An absent String reads as null; absent numbers read as 0 and an absent Boolean as false.
 */
@Getter
public class PersistentData {

    private final String namespace;
    private final PersistentDataContainer container;

    public PersistentData(String namespace, PersistentDataContainer container) {
        this.namespace = namespace;
        this.container = container;
    }

    public PersistentData(JavaPlugin plugin, PersistentDataContainer container) {
        this(MortisCore.getNamespace(plugin), container);
    }

    private NamespacedKey getKey(String key) {
        return new NamespacedKey(namespace, key);
    }

    /**
     * The value type is left to the caller, e.g. Number when the data type is only known at run
     * time. Returns null when the key is absent.
     */
    @SuppressWarnings("unchecked")
    public <Z> Z get(NamespacedKey key, PersistentDataType<?, ?> type) {
        return (Z) container.get(key, type);
    }

    public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) {
        container.set(key, type, value);
    }

    public void remove(NamespacedKey key) {
        container.remove(key);
    }

    public void remove(String key) {
        remove(getKey(key));
    }

    /**
     * Removes every key of this namespace; keys of other namespaces stay.
     */
    public void clear() {
        for (NamespacedKey key : new ArrayList<>(container.getKeys())) {
            if (key.getNamespace().equals(namespace))
                container.remove(key);
        }
    }

    public String getString(NamespacedKey key) {
        return container.get(key, PersistentDataType.STRING);
    }

    public String getString(String key) {
        return getString(getKey(key));
    }

    public void setString(NamespacedKey key, String value) {
        container.set(key, PersistentDataType.STRING, value);
    }

    public void setString(String key, String value) {
        setString(getKey(key), value);
    }

    public boolean getBoolean(NamespacedKey key) {
        Boolean value = container.get(key, PersistentDataType.BOOLEAN);
        return value != null && value;
    }

    public void setBoolean(NamespacedKey key, boolean value) {
        container.set(key, PersistentDataType.BOOLEAN, value);
    }

    public int getInteger(NamespacedKey key) {
        Integer value = container.get(key, PersistentDataType.INTEGER);
        return value == null ? 0 : value;
    }

    public void setInteger(NamespacedKey key, int value) {
        container.set(key, PersistentDataType.INTEGER, value);
    }

    public double getDouble(NamespacedKey key) {
        Double value = container.get(key, PersistentDataType.DOUBLE);
        return value == null ? 0 : value;
    }

    public void setDouble(NamespacedKey key, double value) {
        container.set(key, PersistentDataType.DOUBLE, value);
    }

    public long getLong(NamespacedKey key) {
        Long value = container.get(key, PersistentDataType.LONG);
        return value == null ? 0 : value;
    }

    public void setLong(NamespacedKey key, long value) {
        container.set(key, PersistentDataType.LONG, value);
    }
}
