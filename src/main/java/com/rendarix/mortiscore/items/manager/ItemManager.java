/*
 * Builds CustomItem objects from configuration sections for the RegistryManager base and keeps
 * them in an ItemRegistry. A section either names a reference or describes a new CoreItem whose
 * properties are parsed by the PropertyManager. A reference resolves to an item from an external
 * source or to a clone of an item already in the registry. Constructing the manager also registers
 * the ItemListener, so registry items start reacting to place, break and interact events. Because
 * plain references are looked up in the registry, the item referred to must be registered before
 * the section that points to it is loaded.
 */
package com.rendarix.mortiscore.items.manager;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.items.CoreItem;
import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.items.addons.ExecutableItemsAddon;
import com.rendarix.mortiscore.items.addons.HeadDatabaseAddon;
import com.rendarix.mortiscore.items.addons.ItemsAdderAddon;
import com.rendarix.mortiscore.items.properties.Property;
import com.rendarix.mortiscore.items.properties.manager.PropertyManager;
import com.rendarix.mortiscore.managers.RegistryManager;
import com.rendarix.mortiscore.utils.Key;
import com.ssomar.score.api.executableitems.ExecutableItemsAPI;
import com.ssomar.score.api.executableitems.config.ExecutableItemInterface;

import dev.lone.itemsadder.api.CustomStack;

import java.util.List;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
public class ItemManager extends RegistryManager<CustomItem> {

    /**
     * Shared with ItemListener through the generated getter; getReferencedItem also reads it to
     * copy existing items.
     */
    private final ItemRegistry registry = new ItemRegistry();
    private final MortisCore core;
    @Getter
    private final PropertyManager propertyManager;

    public ItemManager(MortisCore core) {
        super(core, CustomItem.class);
        this.core = core;
        propertyManager = new PropertyManager(core);
        // The listener holds this manager and calls getRegistry on each event, so items added
        // after construction are matched too.
        Bukkit.getServer().getPluginManager().registerEvents(new ItemListener(this, core.getPlaceholderManager()), core);
    }

    @Override
    protected CustomItem getObjectAbstract(JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        try {
            // A reference takes precedence: when it is present, an id and any property keys in the
            // same section are not read.
            if(section.contains("reference")){
                String reference = section.getString("reference");
                return getReferencedItem(section, reference);
            }
            CoreItem coreItem;
            if(section.contains("id")){
                // A present but null id raises ConfigException through requireNonNull; without an
                // id key the CoreItem is built from the plugin alone.
                String id = ConfigException.requireNonNull(section, section.getString("id"));
                coreItem = new CoreItem(plugin, id);
            }
            else
                coreItem = new CoreItem(plugin);
            List<Property> properties = propertyManager.getProperties(plugin, section);
            // A null property list is tolerated and leaves the item without added properties.
            if(properties != null)
                coreItem.addProperties(properties);
            return coreItem;
        }catch (ConfigException exp){
            // Attaches the section path before rethrowing, so errors from getReferencedItem and
            // the property parser also report which section failed.
            exp.setPath(section);
            throw exp;
        }
    }

    private CustomItem getReferencedItem(ConfigurationSection section, String reference) throws ConfigException {
        // If Key.fromString yields null for the reference text, requireNonNull turns that into a
        // ConfigException for this section.
        Key key = ConfigException.requireNonNull(section, Key.fromString(reference));
        String subNamespace = key.getSubNamespace();
        // Sub-namespace names are matched ignoring case. A missing or unrecognised sub-namespace
        // falls through to the registry lookup below.
        if(subNamespace != null) {
            String id = key.getId();
            if (subNamespace.equalsIgnoreCase("hdb")) {
                ItemStack item = core.getHeadDatabase().getItemHead(id);
                return new HeadDatabaseAddon(key, item);
            } else if (subNamespace.equalsIgnoreCase("itemsadder")) {
                CustomStack stack = ConfigException.requireNonNull(section, CustomStack.getInstance(id));
                return new ItemsAdderAddon(key, stack);
            } else if (subNamespace.equalsIgnoreCase("executableitems")) {
                // The lookup returns an Optional, and an empty one is mapped to null so
                // requireNonNull reports it as a config error.
                ExecutableItemInterface executableItem = ConfigException.requireNonNull(section, ExecutableItemsAPI.getExecutableItemsManager().getExecutableItem(id).orElse(null));
                return new ExecutableItemsAddon(key, executableItem);
            }
        }
        CustomItem referencedItem = ConfigException.requireNonNull(section, registry.getObject(key));
        // Returns a clone instead of the registered instance, so the new entry and the referenced
        // item are separate objects.
        return (CustomItem) referencedItem.clone();
    }
}
