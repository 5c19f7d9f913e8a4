/*
 * Holds a CustomItem either directly or as a configuration section that the core's item manager
 * turns into an item. The section is never scanned for placeholders, so the placeholder given to
 * getObjectAbstract goes unused here.
 */
package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.PlaceholderObject;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholderCustomItem extends PlaceholderObject<CustomItem, ConfigurationSection> {

    /**
     * core and plugin are set only by the section constructor, and only getObjectAbstract reads
     * them.
     */
    private final MortisCore core;
    private final JavaPlugin plugin;

    public PlaceholderCustomItem(CustomItem originalObject) {
        super(originalObject, null);
        this.core = null;
        this.plugin = null;
    }

    public PlaceholderCustomItem(ConfigurationSection rawObject, MortisCore core, JavaPlugin plugin) throws ConfigException {
        super(rawObject, false);
        this.core = core;
        this.plugin = plugin;
    }

    @Override
    protected boolean containsPlaceholderAbstract() {
        return false;
    }

    @Override
    protected void setPlaceholderAbstract(Placeholder placeholder) {

    }

    @Override
    protected CustomItem getObjectAbstract(Placeholder placeholder) {
        try {
            // The item manager builds the item from the plugin and the section. Its checked
            // ConfigException is wrapped in a RuntimeException because this override declares no
            // checked exceptions.
            return core.getItemManager().getObject(plugin, getRawObject());
        } catch (ConfigException e) {
            throw new RuntimeException(e);
        }
    }

}
