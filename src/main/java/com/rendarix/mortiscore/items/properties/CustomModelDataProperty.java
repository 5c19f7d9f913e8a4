/*
 * Item property for custom model data, stored as a PlaceholderInteger and resolved per
 * Placeholder. setProperty fetches the item meta, sets the value and writes the meta back.
 * Matching requires the meta to carry custom model data equal to the resolved value.
 */
package com.rendarix.mortiscore.items.properties;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderInteger;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public class CustomModelDataProperty extends Property {

    private PlaceholderInteger placeholderCustomModelData;

    public CustomModelDataProperty(Integer customModelData) {
        placeholderCustomModelData = new PlaceholderInteger(customModelData);
    }

    public CustomModelDataProperty(String id, MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(id, core, plugin, section);
        placeholderCustomModelData = new PlaceholderInteger(getString(section));
    }

    @Override
    public void setProperty(ItemStack item, Placeholder placeholder) {
        ItemMeta meta = item.getItemMeta();
        setCustomModelData(meta, placeholderCustomModelData.getObject(placeholder));
        // Writing the meta back is required: Bukkit's getItemMeta returns a copy, so without this
        // the change never reaches the stack.
        item.setItemMeta(meta);
    }

    /**
     * The strict flag is ignored. Custom model data must always match exactly, so an item without
     * any never matches.
     */
    public boolean hasProperty(ItemStack item, boolean strict, Placeholder placeholder) {
        return hasCustomModelData(item.getItemMeta(), placeholderCustomModelData.getObject(placeholder));
    }

    public boolean hasCustomModelData(ItemMeta meta, int customModelData) {
        // The short-circuit means getCustomModelData is only read when the meta reports having a
        // value. For example, a required 1001 matches meta holding 1001 but not 1002.
        return meta.hasCustomModelData() && meta.getCustomModelData() == customModelData;
    }

    public void setCustomModelData(ItemMeta meta, int customModelData){
        // Overwrites any value already set; there is no merge.
        meta.setCustomModelData(customModelData);
    }

    @Override
    public CustomModelDataProperty clone() {
        CustomModelDataProperty clone = (CustomModelDataProperty) super.clone();
        // The placeholder value is cloned separately so the copy does not share it with the
        // original.
        clone.placeholderCustomModelData = (PlaceholderInteger) placeholderCustomModelData.clone();
        return clone;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        placeholderCustomModelData.setPlaceholder(placeholder);
    }

    @Override
    public boolean containsPlaceholder() {
        // Delegates to the held PlaceholderInteger, reporting whether the value depends on a
        // Placeholder.
        return placeholderCustomModelData.containsPlaceholder();
    }
}
