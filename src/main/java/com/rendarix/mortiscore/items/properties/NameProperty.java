/*
 * Sets or checks an item's display name as an Adventure Component, which is either fixed or built
 * from a config string whose placeholders are resolved on each call. setProperty resolves the
 * component, writes it into the meta with setName and stores the meta back on the item.
 * hasProperty resolves it the same way and passes it, with the strict flag, to hasName.
 */
package com.rendarix.mortiscore.items.properties;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderComponent;
import com.rendarix.mortiscore.utils.ColorUtils;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

import net.kyori.adventure.text.Component;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class NameProperty extends Property {

    @Getter
    @Setter
    private PlaceholderComponent placeholderName;

    public NameProperty(Component name) {
        this.placeholderName = new PlaceholderComponent(name);
    }

    public NameProperty(String id, MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(id, core, plugin, section);
        this.placeholderName = new PlaceholderComponent(getString(section));
    }

    @Override
    public void setProperty(ItemStack item, Placeholder placeholder) {
        // The meta is a copy, so the name only applies after setItemMeta.
        ItemMeta meta = item.getItemMeta();
        setName(meta, placeholderName.getObject(placeholder));
        item.setItemMeta(meta);
    }

    public boolean hasProperty(ItemStack item, boolean strict, Placeholder placeholder) {
        return hasName(item.getItemMeta(), strict, placeholderName.getObject(placeholder));
    }

    /**
     * An item without a display name never matches, whatever name is expected. In strict mode the
     * two components must be equal. Otherwise both pass through ColorUtils.color, and the item's
     * form only has to contain the expected one, which is a looser match than equality.
     */
    public boolean hasName(ItemMeta meta, boolean strict, Component name) {
        Component displayName = meta.displayName();
        if (displayName == null) {
            return false;
        } else if (strict) {
            return Objects.equals(displayName, name);
        } else {
            return ColorUtils.color(displayName).contains(ColorUtils.color(name));
        }
    }

    public void setName(ItemMeta meta, Component name) {
        meta.displayName(name);
    }

    @Override
    public NameProperty clone() {
        NameProperty clone = (NameProperty) super.clone();
        // Replaces the shallow-copied placeholder reference so changing the clone's placeholder
        // leaves this one unchanged.
        clone.setPlaceholderName((PlaceholderComponent) placeholderName.clone());
        return clone;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        placeholderName.setPlaceholder(placeholder);
    }

    @Override
    public boolean containsPlaceholder() {
        return placeholderName.containsPlaceholder();
    }
}
