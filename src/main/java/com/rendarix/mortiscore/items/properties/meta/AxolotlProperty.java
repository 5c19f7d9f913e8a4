/*
 * Sets and checks the axolotl variant stored in an axolotl bucket's item meta. The variant is held
 * in a PlaceholderEnum, built either directly from a value or from the string in a configuration
 * section. It is resolved against a Placeholder each time setProperty or hasProperty runs. Both of
 * those cast the item's meta to AxolotlBucketMeta, so isProperty is the check callers can make
 * first.
 */
package com.rendarix.mortiscore.items.properties.meta;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.items.properties.Property;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderEnum;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Axolotl;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.AxolotlBucketMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class AxolotlProperty extends Property {

    /**
     * Holds the variant value or its unresolved form; clone gives the copy its own instance, so
     * setPlaceholder on one property does not reach the other.
     */
    @Getter @Setter
    private PlaceholderEnum<Axolotl.Variant> placeholderAxolotl;

    public AxolotlProperty(Axolotl.Variant axolotl) {
        this.placeholderAxolotl = new PlaceholderEnum<>(axolotl);
    }

    public AxolotlProperty(String id, MortisCore core, JavaPlugin javaPlugin, ConfigurationSection configurationSection) throws ConfigException {
        super(id, core, javaPlugin, configurationSection);
        this.placeholderAxolotl = new PlaceholderEnum<>(getString(configurationSection), Axolotl.Variant.class);
    }

    public boolean isProperty(ItemMeta meta) {
        return (meta instanceof AxolotlBucketMeta);
    }

    @Override
    public void setProperty(ItemStack item, Placeholder placeholder) {
        // Bukkit's getItemMeta hands back a copy, so the variant only reaches the item once the
        // changed meta is set back on it.
        AxolotlBucketMeta meta = (AxolotlBucketMeta) item.getItemMeta();
        setAxolotlBucket(meta, this.placeholderAxolotl.getObject(placeholder));
        item.setItemMeta(meta);
    }

    public boolean hasProperty(ItemStack item, boolean strict, Placeholder placeholder) {
        return hasProperty((AxolotlBucketMeta) item.getItemMeta(), strict, this.placeholderAxolotl.getObject(placeholder));
    }

    public boolean hasProperty(AxolotlBucketMeta meta, boolean strict, Axolotl.Variant axolotl) {
        // Strict mode compares the exact variant; otherwise any stored variant counts, and the
        // passed variant is not looked at.
        if (strict) {
            return axolotl.equals(meta.getVariant());
        } else {
            return meta.hasVariant();
        }
    }

    private void setAxolotlBucket(AxolotlBucketMeta meta, Axolotl.Variant axolotl) {
        meta.setVariant(axolotl);
    }

    @Override
    public AxolotlProperty clone() {
        AxolotlProperty clone = (AxolotlProperty) super.clone();
        clone.setPlaceholderAxolotl((PlaceholderEnum<Axolotl.Variant>) this.placeholderAxolotl.clone());
        return clone;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        this.placeholderAxolotl.setPlaceholder(placeholder);
    }

    @Override
    public boolean containsPlaceholder() {
        return this.placeholderAxolotl.containsPlaceholder();
    }
}
