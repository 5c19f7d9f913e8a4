/*
 * Adds custom potion effects to an item's PotionMeta and checks whether an item has them. The
 * effects are held in a PlaceholderPotionEffectList, built from a list of PotionEffect or from the
 * configuration section's string list. They are resolved against a Placeholder at each set or
 * check. Both paths cast the meta to PotionMeta, which isProperty tests.
 */
package com.rendarix.mortiscore.items.properties.meta;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.items.properties.Property;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderPotionEffectList;

import java.util.HashSet;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

public class PotionEffectProperty extends Property {

    @Getter @Setter
    private PlaceholderPotionEffectList placeholderEffects;

    public PotionEffectProperty(List<PotionEffect> effects) {
        this.placeholderEffects = new PlaceholderPotionEffectList(effects, null);
    }

    public PotionEffectProperty(String id, MortisCore core, JavaPlugin javaPlugin, ConfigurationSection configurationSection) throws ConfigException {
        super(id, core, javaPlugin, configurationSection);
        this.placeholderEffects = new PlaceholderPotionEffectList(getStringList(configurationSection));
    }

    public boolean isProperty(ItemMeta meta) {
        return (meta instanceof PotionMeta);
    }

    @Override
    public void setProperty(ItemStack item, Placeholder placeholder) {
        PotionMeta meta = (PotionMeta) item.getItemMeta();
        setPotionEffects(meta, this.placeholderEffects.getObject(placeholder));
        item.setItemMeta(meta);
    }

    public boolean hasProperty(ItemStack item, boolean strict, Placeholder placeholder) {
        return hasProperty((PotionMeta) item.getItemMeta(), strict, this.placeholderEffects.getObject(placeholder));
    }

    /**
     * Strict mode needs the custom effect list to equal the wanted one in order and count. Loose
     * mode only needs each wanted effect to be present, so an item with effects S and R passes a
     * check for S alone, and an empty wanted list always passes.
     */
    public boolean hasProperty(PotionMeta meta, boolean strict, List<PotionEffect> potionEffects) {
        if (strict) {
            return potionEffects.equals(meta.getCustomEffects());
        } else {
            return new HashSet<>(meta.getCustomEffects()).containsAll(potionEffects);
        }
    }

    /**
     * Passing true lets an effect replace one of the same type already on the meta. Custom effects
     * of other types stay, since nothing is cleared first.
     */
    public void setPotionEffects(PotionMeta meta, List<PotionEffect> potionEffects) {
        for (PotionEffect potionEffect : potionEffects) {
            meta.addCustomEffect(potionEffect, true);
        }
    }

    @Override
    public PotionEffectProperty clone() {
        PotionEffectProperty clone = (PotionEffectProperty) super.clone();
        clone.setPlaceholderEffects((PlaceholderPotionEffectList) this.placeholderEffects.clone());
        return clone;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        this.placeholderEffects.setPlaceholder(placeholder);
    }

    @Override
    public boolean containsPlaceholder() {
        return this.placeholderEffects.containsPlaceholder();
    }
}
