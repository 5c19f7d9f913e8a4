package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.menus.CustomMenu;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.PlaceholderObject;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The raw object is a whole configuration section, not a string, so the menu is looked up rather
 * than parsed.
 */
public class PlaceholderMenu extends PlaceholderObject<CustomMenu, ConfigurationSection> {
    private final MortisCore core;
    private final JavaPlugin plugin;

    /**
     * Constructor for the class in case you want to instantly set an object.
     *
     * @param originalObject an original object that you want to set.
     */
    public PlaceholderMenu(CustomMenu originalObject) {
        super(originalObject, null);
        this.core = null;
        this.plugin = null;
    }

    /**
     * Constructor for a typical action creation.
     *
     * @param rawObject a raw object from the config.
     * @throws ConfigException in case the config path is incorrect.
     */
    public PlaceholderMenu(MortisCore core, JavaPlugin plugin, ConfigurationSection rawObject) throws ConfigException {
        // checkOriginal is called last so that core and plugin are already assigned when it runs.
        super(rawObject, false);
        this.core = core;
        this.plugin = plugin;
        checkOriginal();
    }

    @Override
    protected boolean containsPlaceholderAbstract() {
        // Always true, because the placeholder can only be applied when the menu is built in
        // getObjectAbstract.
        return true;
    }

    @Override
    protected void setPlaceholderAbstract(Placeholder placeholder) {
        // The placeholder is applied to the menu when it is built.
    }

    @Override @SuppressWarnings("DataFlowIssue")
    protected CustomMenu getObjectAbstract(Placeholder placeholder) {
        final CustomMenu menu;
        try {
            // Each call fetches the menu from the menu manager for this plugin and the raw
            // section.
            menu = core.getMenuManager().getObject(plugin, getRawObject());
        } catch (ConfigException exp) {
            // The section is attached as the error path so the message points at the config
            // location. The error is wrapped because this method declares no checked exceptions.
            exp.setPath(getRawObject());
            throw new RuntimeException(exp);
        }
        menu.setPlaceholder(placeholder);
        return menu;
    }
}
