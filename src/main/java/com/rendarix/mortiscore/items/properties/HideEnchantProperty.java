/*
 * Adds or removes the HIDE_ENCHANTS item flag on an item, or tests for it, from a boolean that is
 * either fixed or parsed from config and resolved per call. setProperty resolves the boolean with
 * the supplied Placeholder, changes the flag on the item's meta through hideEnchants and writes
 * the meta back. hasProperty resolves it the same way and hands it to hasHideEnchants. A property
 * built from the boolean constructor has a null id.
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

public class HideEnchantProperty extends Property {

    @Getter
    @Setter
    private PlaceholderBoolean placeholderHideEnchant;

    public HideEnchantProperty(boolean hideEnchants) {
        this.placeholderHideEnchant = new PlaceholderBoolean(hideEnchants);
    }

    public HideEnchantProperty(String id, MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(id, core, plugin, section);
        this.placeholderHideEnchant = new PlaceholderBoolean(getString(section));
    }

    @Override
    public void setProperty(ItemStack item, Placeholder placeholder) {
        // The meta is a copy, so setItemMeta is needed for the flag to land on the item.
        ItemMeta meta = item.getItemMeta();
        hideEnchants(meta, placeholderHideEnchant.getObject(placeholder));
        item.setItemMeta(meta);
    }

    /**
     * strict is ignored for a flag check.
     */
    public boolean hasProperty(ItemStack item, boolean strict, Placeholder placeholder) {
        return hasHideEnchants(item.getItemMeta(), placeholderHideEnchant.getObject(placeholder));
    }

    /**
     * Compares flag presence with the request: asking for true on an item that lacks HIDE_ENCHANTS
     * returns false, and asking for false on that item returns true.
     */
    public boolean hasHideEnchants(ItemMeta meta, boolean hideEnchants) {
        if (hideEnchants) {
            return meta.getItemFlags().contains(ItemFlag.HIDE_ENCHANTS);
        } else {
            return !meta.getItemFlags().contains(ItemFlag.HIDE_ENCHANTS);
        }
    }

    public void hideEnchants(ItemMeta meta, boolean hideEnchants) {
        if (hideEnchants) {
            meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        } else {
            meta.removeItemFlags(ItemFlag.HIDE_ENCHANTS);
        }
    }

    @Override
    public HideEnchantProperty clone() {
        // Shallow copy first, then a cloned placeholder, so setPlaceholder on the clone does not
        // reach the source.
        HideEnchantProperty clone = (HideEnchantProperty) super.clone();
        clone.setPlaceholderHideEnchant((PlaceholderBoolean) placeholderHideEnchant.clone());
        return clone;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        placeholderHideEnchant.setPlaceholder(placeholder);
    }

    @Override
    public boolean containsPlaceholder() {
        return placeholderHideEnchant.containsPlaceholder();
    }
}
