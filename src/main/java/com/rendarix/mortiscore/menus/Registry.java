/*
 * Generic store of objects keyed by namespaced key, with lookups filtered by the namespace of a
 * calling plugin. Registering with a bare string id files the object under the core plugin's
 * namespace. Queries for a plugin can also include the core plugin's own entries, which subclasses
 * add through addDefaults. A key registered twice keeps the later object, and every list result is
 * a fresh copy in the map's unspecified iteration order.
 */
package com.rendarix.mortiscore.menus;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.utils.CoreNamespacedKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class Registry<T> {

    private final MortisCore plugin = MortisCore.getInstance();
    /**
     * A HashMap, so iteration order and therefore the order of every list and search result is not
     * fixed.
     */
    private final Map<CoreNamespacedKey, T> objectByKey;

    protected Registry(){
        objectByKey = new HashMap<>();
    }

    public abstract void addDefaults();

    public boolean register(CoreNamespacedKey key, T object){
        objectByKey.put(key, object);

        return true;
    }

    /**
     * The call dispatches to any subclass override, so checks such as those in ClassRegistry still
     * apply to string ids.
     */
    public boolean register(String id, T object){
        return register(new CoreNamespacedKey(plugin, id), object);
    }

    public List<CoreNamespacedKey> getKeys(){
        return new ArrayList<>(objectByKey.keySet());
    }

    public List<CoreNamespacedKey> getKeys(JavaPlugin plugin){
        return getKeys(plugin, true);
    }

    /**
     * Keeps keys whose namespace matches the given plugin's name, plus the core plugin's keys when
     * defaultObjects is true. If the given plugin is the core itself, each key is still added
     * once, because the else branch is skipped after a match.
     */
    public List<CoreNamespacedKey> getKeys(JavaPlugin plugin, boolean defaultObjects){
        List<CoreNamespacedKey> keys = new ArrayList<>();
        for(CoreNamespacedKey namespacedKey : getKeys()){
            if(namespacedKey.isNamespace(plugin.getName())){
                keys.add(namespacedKey);
            }else if(defaultObjects){
                if(namespacedKey.isNamespace(this.plugin.getName())) keys.add(namespacedKey);
            }
        }
        return keys;
    }

    public List<T> getObjects(){
        return new ArrayList<>(objectByKey.values());
    }

    public List<T> getObjects(JavaPlugin plugin){
        return getObjects(plugin, true);
    }

    /**
     * Maps the filtered keys back to their objects, so the objects come out in the same order as
     * getKeys(plugin, defaultObjects).
     */
    public List<T> getObjects(JavaPlugin plugin, boolean defaultObjects){
        List<T> objects = new ArrayList<>();
        for(CoreNamespacedKey namespacedKey : getKeys(plugin, defaultObjects)){
            objects.add(objectByKey.get(namespacedKey));
        }
        return objects;
    }

    public T getObject(JavaPlugin plugin, String id){
        return getObject(plugin, true, id);
    }

    /**
     * Returns the first key with a matching id in map order. If both the plugin and the core
     * register the same id, which of the two is returned depends on hash order.
     */
    public T getObject(JavaPlugin plugin, boolean defaultObjects, String id){
        for(CoreNamespacedKey key : getKeys(plugin, defaultObjects)){
            if(key.isKey(id)){
                return objectByKey.get(key);
            }
        }
        return null;
    }

    /**
     * Matches through isNamespaceKey on every stored key rather than a direct map get, so the
     * result follows that method and not equals or hashCode.
     */
    public T getObject(CoreNamespacedKey key){
        for(CoreNamespacedKey namespacedKey : getKeys()){
            if(namespacedKey.isNamespaceKey(key)){
                return objectByKey.get(namespacedKey);
            }
        }
        return null;
    }

}
