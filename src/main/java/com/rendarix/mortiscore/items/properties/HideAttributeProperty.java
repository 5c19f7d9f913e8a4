/*
 * Adds or removes the HIDE_ATTRIBUTES item flag on a Bukkit item, or checks it, based on a boolean
 * that is either fixed or read from config and resolved against a placeholder. Both setProperty
 * and hasProperty resolve the boolean through the given Placeholder first. They then pass it, with
 * the item's meta, to hideAttributes or hasHideAttributes. The config constructor reads the raw
 * value stored under this property's id, while the boolean constructor leaves the id null.
 */
package com.rendarix.mortiscore.items.properties;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderBoolean;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class HideAttributeProperty extends Property {

    @Getter
    @Setter
    private PlaceholderBoolean placeholderHideAttribute;

    public HideAttributeProperty(boolean hideAttributes) {
        this.placeholderHideAttribute = new PlaceholderBoolean(hideAttributes);
    }

    public HideAttributeProperty(String id, MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(id, core, plugin, section);
        this.placeholderHideAttribute = new PlaceholderBoolean(getString(section));
    }

    @Override
    public void setProperty(ItemStack item, Placeholder placeholder) {
        // Bukkit hands out a copy of the meta, so the flag change only reaches the item once
        // setItemMeta writes it back.
        ItemMeta meta = item.getItemMeta();
        hideAttributes(meta, placeholderHideAttribute.getObject(placeholder));
        item.setItemMeta(meta);
    }

    /**
     * The strict argument is not consulted: a flag either matches the requested state or it does
     * not.
     */
    public boolean hasProperty(ItemStack item, boolean strict, Placeholder placeholder) {
        return hasHideAttributes(item.getItemMeta(), placeholderHideAttribute.getObject(placeholder));
    }

    /**
     * True when the flag's presence agrees with the requested state, so asking for false on an
     * item without the flag returns true.
     */
    public boolean hasHideAttributes(ItemMeta meta, boolean hideAttribute) {
        if (hideAttribute) {
            return meta.getItemFlags().contains(ItemFlag.HIDE_ATTRIBUTES);
        } else {
            return !meta.getItemFlags().contains(ItemFlag.HIDE_ATTRIBUTES);
        }
    }

    public void hideAttributes(ItemMeta meta, boolean hideAttribute) {
        if (hideAttribute) {
            meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        } else {
            meta.removeItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        }
    }

    @Override
    public HideAttributeProperty clone() {
        // super.clone copies fields shallowly, so the placeholder field would still point at the
        // original's object; replacing it keeps setPlaceholder on the copy from changing the
        // original.
        HideAttributeProperty clone = (HideAttributeProperty) super.clone();
        clone.setPlaceholderHideAttribute((PlaceholderBoolean) placeholderHideAttribute.clone());
        return clone;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        placeholderHideAttribute.setPlaceholder(placeholder);
    }

    @Override
    public boolean containsPlaceholder() {
        return placeholderHideAttribute.containsPlaceholder();
    }
}
