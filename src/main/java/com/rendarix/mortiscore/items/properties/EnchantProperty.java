/*
 * Item property for enchantments and their levels, held as a PlaceholderEnchantList that resolves
 * to an Enchantment-to-level map per Placeholder. Applying adds each resolved enchant to the
 * fetched meta and writes the meta back. Matching compares the resolved map with the meta's
 * enchants, either as whole maps or entry by entry with equal levels.
 */
package com.rendarix.mortiscore.items.properties;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderEnchantList;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public class EnchantProperty extends Property {

    private PlaceholderEnchantList placeholderEnchantList;

    public EnchantProperty(Map<Enchantment, Integer> enchants) {
        placeholderEnchantList = new PlaceholderEnchantList(enchants);
    }

    public EnchantProperty(String id, MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(id, core, plugin, section);
        // Reads the section as a string list, unlike the single-value properties.
        placeholderEnchantList = new PlaceholderEnchantList(getStringList(section));
    }

    @Override
    public void setProperty(ItemStack item, Placeholder placeholder) {
        ItemMeta meta = item.getItemMeta();
        setEnchants(meta, placeholderEnchantList.getObject(placeholder));
        item.setItemMeta(meta);
    }

    public boolean hasProperty(ItemStack item, boolean strict, Placeholder placeholder) {
        return hasEnchants(item.getItemMeta(), strict, placeholderEnchantList.getObject(placeholder));
    }

    public boolean hasEnchants(ItemMeta meta, boolean strict, Map<Enchantment, Integer> enchants) {
        // Strict compares whole maps, so any extra enchant fails the match, including the hidden
        // one GlowProperty adds. Non-strict needs each listed enchant present at exactly that
        // level. For example, a required {A: 2} matches an item with A 2 and B 1, but not one with
        // A 3.
        if(strict)
            return meta.getEnchants().equals(enchants);
        for(Enchantment enchant : enchants.keySet()){
            int level = enchants.get(enchant);
            // Presence is checked before the level, so an enchant missing from the item fails even
            // if its required level would compare equal.
            if(!meta.hasEnchant(enchant))
                return false;
            if(meta.getEnchantLevel(enchant) != level)
                return false;
        }
        return true;
    }

    public void setEnchants(ItemMeta meta, Map<Enchantment, Integer> enchants) {
        for(Enchantment enchant : enchants.keySet()){
            int level = enchants.get(enchant);
            // The true argument skips the usual level limit, so configured levels above the normal
            // maximum are kept. Enchants already on the meta but not in the map are left in place.
            meta.addEnchant(enchant, level, true);
        }
    }

    @Override
    public EnchantProperty clone() {
        EnchantProperty clone = (EnchantProperty) super.clone();
        // The enchant list is cloned separately so the copy does not share it with the original.
        clone.placeholderEnchantList = (PlaceholderEnchantList) placeholderEnchantList.clone();
        return clone;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        placeholderEnchantList.setPlaceholder(placeholder);
    }

    @Override
    public boolean containsPlaceholder() {
        return placeholderEnchantList.containsPlaceholder();
    }
}
