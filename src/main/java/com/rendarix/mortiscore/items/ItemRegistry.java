/*
 * Typed wrapper over the generic Registry for CustomItem, adding item-named lookups that delegate
 * straight to the base methods.
 */
package com.rendarix.mortiscore.items;

import com.rendarix.mortiscore.menus.Registry;
import com.rendarix.mortiscore.utils.CoreNamespacedKey;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class ItemRegistry extends Registry<CustomItem> {

    /**
     * addDefaults is empty here, so the constructor itself adds no items.
     */
    public ItemRegistry() {
        addDefaults();
    }

    @Override
    public boolean register(CoreNamespacedKey key, CustomItem item) {
        return super.register(key, item);
    }

    public List<CustomItem> getItems() {
        return super.getObjects();
    }

    /**
     * Overloads without defaultObjects pass true, as getItem(plugin, id) also does.
     */
    public List<CustomItem> getItems(JavaPlugin plugin) {
        return super.getObjects(plugin, true);
    }

    public List<CustomItem> getItems(JavaPlugin plugin, boolean defaultObjects) {
        return super.getObjects(plugin, defaultObjects);
    }

    public CustomItem getItem(JavaPlugin plugin, String id) {
        return super.getObject(plugin, true, id);
    }

    public CustomItem getItem(JavaPlugin plugin, boolean defaultObjects, String id) {
        return super.getObject(plugin, defaultObjects, id);
    }

    public CustomItem getItem(CoreNamespacedKey key) {
        return super.getObject(key);
    }

    @Override
    public void addDefaults() {

    }

}
