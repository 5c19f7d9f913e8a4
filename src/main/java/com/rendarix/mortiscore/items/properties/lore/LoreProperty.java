/*
 * Writes a lore list to an item and tests whether an item carries it, where the lines may hold
 * placeholders. The lines live in a PlaceholderLore, built either from ready components or from
 * the config section's string list. setProperty and hasProperty both resolve that holder against
 * the given placeholder first, then hand the resulting list to setLore or hasLore. clone gives the
 * copy its own holder from placeholderLore.clone() instead of the same reference.
 */
package com.rendarix.mortiscore.items.properties.lore;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.items.properties.Property;
import com.rendarix.mortiscore.placeholders.Placeholder;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

import net.kyori.adventure.text.Component;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class LoreProperty extends Property {

    @Getter
    @Setter
    private PlaceholderLore placeholderLore;

    public LoreProperty(List<Component> lore){
        this.placeholderLore = new PlaceholderLore(lore,null);
    }

    public LoreProperty(String id, MortisCore core, JavaPlugin plugin, ConfigurationSection configurationSection)
            throws ConfigException {
        super(id, core, plugin, configurationSection);
        // Reads the section's value as a string list; PlaceholderLore's string constructor may
        // throw ConfigException, which then propagates out of this constructor.
        placeholderLore = new PlaceholderLore(getStringList(configurationSection));
    }

    @Override
    public void setProperty(ItemStack item, Placeholder placeholder) {
        // getItemMeta hands back a copy in Bukkit, so the edited meta only takes effect once
        // setItemMeta writes it back below.
        ItemMeta meta = item.getItemMeta();
        setLore(meta,placeholderLore.getObject(placeholder));
        item.setItemMeta(meta);
    }

    public boolean hasProperty(ItemStack item, boolean strict, Placeholder placeholder) {
        return hasLore(item.getItemMeta(),strict,placeholderLore.getObject(placeholder));
    }

    /**
     * Strict compares the whole list in order, so two null lists also match. Non-strict needs
     * every wanted line to appear somewhere, ignoring order and repeats: item lore [A, B, C]
     * matches wanted [C, A]. An item with no lore matches only an empty wanted list.
     */
    public boolean hasLore(ItemMeta meta, boolean strict,List<Component> lore){
        if(strict){
            return Objects.equals(meta.lore(),lore);
        }
        return new HashSet<>(Objects.requireNonNullElse(meta.lore(), List.of())).containsAll(lore);
    }

    public void setLore(ItemMeta meta,List<Component> lore){
        meta.lore(lore);
    }

    @Override
    public LoreProperty clone() {
        LoreProperty clone = (LoreProperty) super.clone();
        // Swaps the holder reference that super.clone() left in the copy for the one returned by
        // placeholderLore.clone(), so the two properties do not end up pointing at one holder.
        clone.placeholderLore = (PlaceholderLore) this.placeholderLore.clone();
        return clone;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        placeholderLore.setPlaceholder(placeholder);
    }

    @Override
    public boolean containsPlaceholder() {
        return placeholderLore.containsPlaceholder();
    }
}
