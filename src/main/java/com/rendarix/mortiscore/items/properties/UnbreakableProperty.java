/*
 * Makes an item's meta unbreakable or breakable, or checks that state, from a boolean that is
 * fixed or read from the config entry under this property's id. setProperty resolves the boolean
 * against the given Placeholder, applies it through setUnbreakable and writes the meta back to the
 * item. hasProperty resolves it the same way and compares it with the meta's current state in
 * hasUnbreakable.
 */
package com.rendarix.mortiscore.items.properties;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderBoolean;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class UnbreakableProperty extends Property {
    @Getter
    @Setter
    private PlaceholderBoolean placeholderUnbreakable;

    public UnbreakableProperty(boolean unbreakable) {
        this.placeholderUnbreakable = new PlaceholderBoolean(unbreakable);
    }

    public UnbreakableProperty(String id, MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(id, core, plugin, section);
        this.placeholderUnbreakable = new PlaceholderBoolean(getString(section));
    }

    @Override
    public void setProperty(ItemStack item, Placeholder placeholder) {
        // Bukkit returns a copy of the meta, so setItemMeta is what makes the change stick.
        ItemMeta meta = item.getItemMeta();
        setUnbreakable(meta, placeholderUnbreakable.getObject(placeholder));
        item.setItemMeta(meta);
    }

    /**
     * strict plays no part; the state simply matches or not.
     */
    public boolean hasProperty(ItemStack item, boolean strict, Placeholder placeholder) {
        return hasUnbreakable(item.getItemMeta(), placeholderUnbreakable.getObject(placeholder));
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        placeholderUnbreakable.setPlaceholder(placeholder);
    }

    /**
     * True when the meta's state equals the request: asking for false on an unbreakable item
     * returns false, and asking for false on a breakable item returns true.
     */
    public boolean hasUnbreakable(ItemMeta meta, boolean unbreakable) {
        if (unbreakable) {
            return meta.isUnbreakable();
        } else {
            return !meta.isUnbreakable();
        }
    }

    public void setUnbreakable(ItemMeta meta, boolean unbreakable) {
        meta.setUnbreakable(unbreakable);
    }

    @Override
    public UnbreakableProperty clone() {
        // After the shallow super.clone, the shared placeholder is swapped for a clone so
        // setPlaceholder on the copy does not affect the original.
        UnbreakableProperty clone = (UnbreakableProperty) super.clone();
        clone.setPlaceholderUnbreakable((PlaceholderBoolean) placeholderUnbreakable.clone());
        return clone;
    }

    @Override
    public boolean containsPlaceholder() {
        return placeholderUnbreakable.containsPlaceholder();
    }
}
