/*
 * Sets and checks a color on the item meta types that carry one: leather armor, firework effect,
 * potion and map meta. The color sits in a PlaceholderRGB, built from a Color or from the
 * configuration section's string. It is resolved against a Placeholder on each set or check.
 * setRgb and hasProperty branch on the meta's runtime type, so one property serves all of these
 * item kinds.
 */
package com.rendarix.mortiscore.items.properties.meta;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.items.properties.Property;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderRGB;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkEffectMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.MapMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class ColorProperty extends Property {

    /**
     * Resolved on each set or check call; clone gives the copy its own instance.
     */
    @Getter
    @Setter
    private PlaceholderRGB placeholderColor;

    public ColorProperty(Color color) {
        this.placeholderColor = new PlaceholderRGB(color);
    }

    public ColorProperty(String id, MortisCore core, JavaPlugin javaPlugin, ConfigurationSection configurationSection) throws ConfigException {
        super(id, core, javaPlugin, configurationSection);
        this.placeholderColor = new PlaceholderRGB(getString(configurationSection));
    }

    public boolean isProperty(ItemMeta meta) {
        return (meta instanceof LeatherArmorMeta || meta instanceof FireworkEffectMeta || meta instanceof PotionMeta || meta instanceof MapMeta);
    }

    @Override
    public void setProperty(ItemStack item, Placeholder placeholder) {
        // No cast is needed here, because setRgb leaves meta types it does not match unchanged.
        // The changed copy is then written back to the item.
        ItemMeta meta = item.getItemMeta();
        setRgb(meta, this.placeholderColor.getObject(placeholder));
        item.setItemMeta(meta);
    }

    public boolean hasProperty(ItemStack item, boolean strict, Placeholder placeholder) {
        return hasProperty(item.getItemMeta(), strict, this.placeholderColor.getObject(placeholder));
    }

    /**
     * Strict mode compares the exact color for leather armor, potion and map meta. Loose mode asks
     * whether a potion or map has any color set. Every case not listed falls through and returns
     * true, such as firework effect meta in either mode or leather armor in loose mode.
     */
    public boolean hasProperty(ItemMeta meta, boolean strict, Color color) {
        if (strict) {
            if (meta instanceof LeatherArmorMeta leatherArmorMeta) {
                return color.equals(leatherArmorMeta.getColor());
            }
            if (meta instanceof PotionMeta potionMeta) {
                return color.equals(potionMeta.getColor());
            }
            if (meta instanceof MapMeta mapMeta) {
                return color.equals(mapMeta.getColor());
            }
        } else {
            if (meta instanceof PotionMeta potionMeta) {
                return potionMeta.hasColor();
            }
            if (meta instanceof MapMeta mapMeta) {
                return mapMeta.hasColor();
            }
        }
        return true;
    }

    public void setRgb(ItemMeta meta, Color color) {
        if (meta instanceof LeatherArmorMeta leatherArmorMeta) {
            leatherArmorMeta.setColor(color);
        }
        // The firework meta gets a fresh effect built with only this color, replacing whatever
        // effect it had.
        if (meta instanceof FireworkEffectMeta fireworkEffectMeta) {
            FireworkEffect fireworkEffect = FireworkEffect.builder().withColor(color).build();
            fireworkEffectMeta.setEffect(fireworkEffect);
        }
        if (meta instanceof PotionMeta potionMeta) {
            potionMeta.setColor(color);
        }
        if (meta instanceof MapMeta mapMeta) {
            mapMeta.setColor(color);
        }
    }

    @Override
    public ColorProperty clone() {
        ColorProperty clone = (ColorProperty) super.clone();
        clone.setPlaceholderColor((PlaceholderRGB) this.placeholderColor.clone());
        return clone;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        this.placeholderColor.setPlaceholder(placeholder);
    }

    @Override
    public boolean containsPlaceholder() {
        return this.placeholderColor.containsPlaceholder();
    }
}
