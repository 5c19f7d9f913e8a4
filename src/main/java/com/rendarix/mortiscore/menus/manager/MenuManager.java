/*
 * Reads custom menus and their items from configuration sections and hands them to the registry
 * base class. A section may either name a "reference" to copy a registered menu, or build a new
 * menu from id, title, size or rows, update interval and items. Items are built by the item
 * manager, then given slots, priority, update flag and condition and action containers. Each catch
 * records its own section on the config exception before rethrowing it.
 */
package com.rendarix.mortiscore.menus.manager;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.managers.RegistryManager;
import com.rendarix.mortiscore.menus.CoreMenu;
import com.rendarix.mortiscore.menus.CoreMenuItem;
import com.rendarix.mortiscore.menus.CustomMenu;
import com.rendarix.mortiscore.menus.MenuItem;
import com.rendarix.mortiscore.menus.types.MenuType;
import com.rendarix.mortiscore.menus.types.RowMenuType;
import com.rendarix.mortiscore.menus.types.SizeMenuType;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderBoolean;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderComponent;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderInteger;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderLong;
import com.rendarix.mortiscore.utils.Key;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public class MenuManager extends RegistryManager<CustomMenu> {

    /**
     * Holds the menus that "reference" entries are resolved against.
     */
    @Getter
    private final MenuRegistry registry = new MenuRegistry();

    @Getter
    private final MortisCore core;

    /**
     * Each construction registers its own MenuListener, so two managers would handle every menu
     * event twice.
     */
    public MenuManager(MortisCore core) {
        super(core, CustomMenu.class);
        this.core = core;

        // Register Manager Events
        Bukkit.getServer().getPluginManager().registerEvents(new MenuListener(), core);
    }

    /**
     * Only menus already in the registry can be referenced, and a reference returns a clone, so
     * changes to the copy do not touch the registered menu.
     */
    @Override
    protected CustomMenu getObjectAbstract(JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        try {
            // A reference ends the method here: any other keys in the section are ignored.
            if (section.contains("reference")) {
                Key reference = ConfigException.requireNonNull(section, Key.fromString(section.getString("reference")));
                CustomMenu referencedMenu = ConfigException.requireNonNull(section, registry.getObject(reference));
                return (CustomMenu) referencedMenu.clone();
            }

            CoreMenu coreMenu;
            // Without an id the menu is built from the plugin alone.
            if (section.contains("id")) {
                String id = ConfigException.requireNonNull(section, section.getString("id"));
                coreMenu = new CoreMenu(plugin, id);
            } else
                coreMenu = new CoreMenu(plugin);

            if (section.contains("title"))
                coreMenu.setPlaceholderTitle(new PlaceholderComponent(ConfigException.requireNonNull(section, section.getString("title"))));

            // Returns null when the section has neither size nor rows, and the menu keeps whatever
            // type it was built with.
            MenuType type = getMenuType(section);
            if (type != null)
                coreMenu.setType(type);

            // A present but non-numeric interval is not rejected here: getLong gives 0 for it.
            if (section.contains("update-interval"))
                coreMenu.setPlaceholderUpdateInterval(new PlaceholderLong(section.getLong("update-interval")));

            if (section.contains("items")) {
                ConfigurationSection itemsSection = ConfigException.requireNonNull(section, section.getConfigurationSection("items"));
                coreMenu.addMenuItems(getMenuItems(plugin, itemsSection));
            }
            return coreMenu;
        } catch (ConfigException exp) {
            exp.setPath(section);
            throw exp;
        }
    }

    /**
     * Returns null when the item manager yields no item for the section, and getMenuItems skips
     * that entry rather than failing.
     */
    public CoreMenuItem getMenuItem(JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        try {
            CustomItem customItem = core.getItemManager().getObject(plugin, section);
            if (customItem == null) return null;

            // "slot" wins over "slots": a section with both uses only the single slot. With
            // neither, the item is built with an empty slot list.
            List<String> slots = new ArrayList<>();
            if (section.contains("slot"))
                slots.add(section.getString("slot"));
            else if (section.contains("slots"))
                slots.addAll(section.getStringList("slots"));

            CoreMenuItem menuItem = new CoreMenuItem(customItem, slots);

            // As with the interval, a non-numeric priority or update value becomes 0 or false
            // instead of an error.
            if (section.contains("priority"))
                menuItem.setPlaceholderPriority(new PlaceholderInteger(section.getInt("priority")));

            if (section.contains("update"))
                menuItem.setPlaceholderUpdate(new PlaceholderBoolean(section.getBoolean("update")));

            // Conditions and actions are read from the same section as the item, with MenuItem as
            // the event type.
            menuItem.addConditionContainers(core.getConditionContainerManager().getEventContainers(plugin, section, MenuItem.class));
            menuItem.addActionContainers(core.getActionContainerManager().getEventContainers(plugin, section, MenuItem.class));

            return menuItem;
        } catch (ConfigException exp) {
            exp.setPath(section);
            throw exp;
        }
    }

    /**
     * Builds the items in the order of the section's keys, skipping keys that are plain values
     * instead of sections and items the item manager returned null for.
     */
    public List<CoreMenuItem> getMenuItems(JavaPlugin plugin, ConfigurationSection items) throws ConfigException {
        List<CoreMenuItem> menuItems = new ArrayList<>();

        for (String key : items.getKeys(false)) {
            ConfigurationSection section = items.getConfigurationSection(key);
            if (section == null) continue;

            try {
                CoreMenuItem menuItem = getMenuItem(plugin, section);
                if (menuItem == null) continue;

                menuItems.add(menuItem);
            } catch (ConfigException exp) {
                // A failing item records the items section as well, on top of its own section set
                // in getMenuItem.
                exp.setPath(items);
                throw exp;
            }
        }

        return menuItems;
    }

    /**
     * "size" is checked before "rows", so a section with both gets a size type and its rows value
     * is ignored.
     */
    public MenuType getMenuType(ConfigurationSection section) throws ConfigException {
        if (section.contains("size"))
            return new SizeMenuType(ConfigException.requireNonNull(section, section.getString("size")));
        if (section.contains("rows"))
            return new RowMenuType(ConfigException.requireNonNull(section, section.getString("rows")));
        return null;
    }

}
