/*
 * Stores Keyed objects in three maps that register and unregister keep in step. Keys are listed
 * per namespace, objects are kept by key, and a filtered copy leaves out UUID ids. Removal works
 * by a single key or by a whole namespace, where a plugin maps to its namespace through
 * MortisCore.getNamespace. Every query returns a fresh list, optionally narrowed to one plugin's
 * namespace.
 */
package com.rendarix.mortiscore.registries;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.utils.Key;
import com.rendarix.mortiscore.utils.Keyed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.Getter;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Keeps objects by key and keys by namespace. The filtered map excludes objects whose id parses as
 * a UUID. getKeys/getObjects read the filtered map, and the getAll variants read the full one.
 */
@Getter
public class KeyRegistry<T extends Keyed> {

    private final Map<String, List<Key>> objectsByNamespace = new HashMap<>();
    private final Map<Key, T> objectByKey = new HashMap<>();
    private final Map<Key, T> filteredObjectByKey = new HashMap<>();

    public boolean register(T object) {
        Key key = object.getKey();

        // Registering the same key twice appends it to the namespace list again, while the two
        // maps simply overwrite the earlier object.
        objectsByNamespace.computeIfAbsent(key.getNamespace(), k -> new ArrayList<>()).add(key);
        objectByKey.put(key, object);

        // objects whose id is a UUID are left out of the filtered map
        try {
            // The parse result is discarded. Only the exception matters, since it marks the id as
            // not a UUID.
            UUID.fromString(key.getId());
        }catch (IllegalArgumentException e) {
            filteredObjectByKey.put(key, object);
        }
        // Every path returns true.
        return true;
    }

    public void unregister(Key key) {

        List<Key> keys = objectsByNamespace.get(key.getNamespace());
        if(keys != null) {
            // If this leaves the namespace empty, the namespace entry is dropped, so later
            // namespace lookups see null rather than an empty list.
            keys.remove(key);
            if (keys.isEmpty())
                objectsByNamespace.remove(key.getNamespace());
        }

        objectByKey.remove(key);
        filteredObjectByKey.remove(key);
    }

    public void unregister(JavaPlugin plugin) {
        unregister(MortisCore.getNamespace(plugin));
    }

    public void unregister(String namespace) {

        // The list is detached first, and its keys are then removed from both object maps. An
        // unknown namespace does nothing.
        List<Key> keys = objectsByNamespace.remove(namespace);
        if(keys == null)
            return;

        for (Key key : keys) {
            objectByKey.remove(key);
            filteredObjectByKey.remove(key);
        }
    }

    public T getObject(Key key) {
        return objectByKey.get(key);
    }

    private List<Key> getKeys(Map<Key, T> objects) {
        // A copy is returned, so callers can change the list without touching the registry.
        return new ArrayList<>(objects.keySet());
    }

    private List<Key> getKeys(Map<Key, T> objects, JavaPlugin plugin) {
        List<Key> keys = new ArrayList<>();
        for (Key key : getKeys(objects))
            if (key.getNamespace().equals(MortisCore.getNamespace(plugin)))
                keys.add(key);
        return keys;
    }

    public List<Key> getKeys() {
        return getKeys(filteredObjectByKey);
    }

    public List<Key> getKeys(JavaPlugin plugin) {
        return getKeys(filteredObjectByKey, plugin);
    }

    public List<Key> getAllKeys() {
        return getKeys(objectByKey);
    }

    public List<Key> getAllKeys(JavaPlugin plugin) {
        return getKeys(objectByKey, plugin);
    }
    private List<T> getObjects(Map<Key, T> objects) {
        return new ArrayList<>(objects.values());
    }
    private List<T> getObjects(Map<Key, T> objects, JavaPlugin plugin) {
        List<T> objs = new ArrayList<>();
        for (T obj : getObjects(objects)) {
            Key key = obj.getKey();
            // Filtering uses each object's own getKey(), not the map key it was stored under.
            if (key.getNamespace().equals(MortisCore.getNamespace(plugin)))
                objs.add(obj);
        }
        return objs;
    }

    public List<T> getObjects() {
        return getObjects(filteredObjectByKey);
    }
    public List<T> getObjects(JavaPlugin plugin) {
        return getObjects(filteredObjectByKey, plugin);
    }
    public List<T> getAllObjects() {
        return getObjects(objectByKey);
    }
    public List<T> getAllObjects(JavaPlugin plugin) {
        return getObjects(objectByKey, plugin);
    }

}
