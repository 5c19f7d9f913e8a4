/*
 * Writes a configured set of persistent data entries into an item's PersistentDataContainer and
 * checks whether an item holds them. The entries sit in a PlaceholderPersistentObjectList, which
 * is either passed in directly or built from the config section. Every call resolves that list
 * against the given Placeholder into plain PersistentObjects. Each PersistentObject then writes or
 * tests its own key through a PersistentData wrapper around the meta's container.
 */
package com.rendarix.mortiscore.items.properties.persistentdata;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.data.PersistentData;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.items.properties.Property;
import com.rendarix.mortiscore.placeholders.Placeholder;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.NamespacedKey;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public class PersistentDataProperty extends Property {

    private PlaceholderPersistentObjectList placeholderPersistentObjects;

    public PersistentDataProperty(PlaceholderPersistentObjectList placeholderPersistentObjects){
        this.placeholderPersistentObjects = placeholderPersistentObjects;
    }

    public PersistentDataProperty(String id, MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(id, core, plugin, section);
        this.placeholderPersistentObjects = new PlaceholderPersistentObjectList(getConfigurationSection(section));
    }

    @Override
    public void setProperty(ItemStack item, Placeholder placeholder) {
        // The meta is a copy, so the writes below only reach the item through the setItemMeta call
        // at the end.
        ItemMeta meta = item.getItemMeta();
        setPersistent(meta, placeholderPersistentObjects.getObject(placeholder));
        item.setItemMeta(meta);
    }

    public boolean hasProperty(ItemStack item, boolean strict, Placeholder placeholder) {
        ItemMeta meta = item.getItemMeta();
        return hasPersistent(meta, strict, placeholderPersistentObjects.getObject(placeholder));
    }

    public void setPersistent(ItemMeta meta, List<PersistentObject> persistentObjects){
        PersistentData data = new PersistentData("", meta.getPersistentDataContainer());
        // Entries are written in list order. If two entries share a key, the later one overwrites
        // the earlier.
        for(PersistentObject persistentObject: persistentObjects)
            persistentObject.set(data);
    }

    public boolean hasPersistent(ItemMeta meta, boolean strict, List<PersistentObject> persistentObjects){
        PersistentData data = new PersistentData("", meta.getPersistentDataContainer());

        // In strict mode the container's key set must match the configured keys exactly. For
        // example, with configured {a, b}, an item holding {a, b, c} fails strict mode. In
        // non-strict mode it passes on to the value check.
        Set<NamespacedKey> keys = persistentObjects.stream().map(PersistentObject::getKey).collect(Collectors.toSet());
        if(strict){
            if(!data.getContainer().getKeys().equals(keys))
                return false;
        }else {
            if(!data.getContainer().getKeys().containsAll(keys))
                return false;
        }

        // A key match is not enough: every entry's stored value must also match. With an empty
        // list, non-strict mode returns true. Strict mode returns true only if the container holds
        // no keys.
        for(PersistentObject persistentObject: persistentObjects)
            if(!persistentObject.has(data))
                return false;
        return true;
    }

    @Override
    public PersistentDataProperty clone() {
        PersistentDataProperty clone = (PersistentDataProperty) super.clone();
        // The entry list is copied so that setPlaceholder on the clone leaves the original's
        // entries unchanged.
        clone.placeholderPersistentObjects = this.placeholderPersistentObjects.clone();
        return clone;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        this.placeholderPersistentObjects.setPlaceholder(placeholder);
    }

    @Override
    public boolean containsPlaceholder() {
        return this.placeholderPersistentObjects.containsPlaceholder();
    }

}
