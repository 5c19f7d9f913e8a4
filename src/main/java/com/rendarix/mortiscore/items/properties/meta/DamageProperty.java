/*
 * Sets and checks the damage value on items whose meta is Damageable. The amount is held in a
 * PlaceholderInteger, built from an int or from the configuration section's string. It is resolved
 * against a Placeholder on each set or check. setProperty and hasProperty cast the meta to
 * Damageable, which isProperty tests.
 */
package com.rendarix.mortiscore.items.properties.meta;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.items.properties.Property;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderInteger;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class DamageProperty extends Property {

    @Getter @Setter
    private PlaceholderInteger placeholderDamage;

    public DamageProperty(int damage) {
        this.placeholderDamage = new PlaceholderInteger(damage);
    }

    public DamageProperty(String id, MortisCore core, JavaPlugin javaPlugin, ConfigurationSection configurationSection) throws ConfigException {
        super(id, core, javaPlugin, configurationSection);
        this.placeholderDamage = new PlaceholderInteger(getString(configurationSection));
    }

    public boolean isProperty(ItemMeta meta) {
        return (meta instanceof Damageable);
    }

    @Override
    public void setProperty(ItemStack item, Placeholder placeholder) {
        // The meta is a copy, so the new damage only reaches the item once the meta is set back on
        // it.
        Damageable meta = (Damageable) item.getItemMeta();
        setDamage(meta, this.placeholderDamage.getObject(placeholder));
        item.setItemMeta(meta);
    }

    public boolean hasProperty(ItemStack item, boolean strict, Placeholder placeholder) {
        return hasProperty((Damageable) item.getItemMeta(), strict, this.placeholderDamage.getObject(placeholder));
    }

    /**
     * Strict mode needs an exact match; loose mode accepts at least that much damage. With 10
     * damage on the item and a wanted value of 5, strict returns false and loose returns true.
     * With 3 on the item, both return false.
     */
    public boolean hasProperty(Damageable meta, boolean strict, int damage) {
        if (strict) {
            return meta.getDamage() == damage;
        } else {
            return meta.getDamage() >= damage;
        }
    }

    public void setDamage(Damageable meta, int damage) {
        meta.setDamage(damage);
    }

    @Override
    public DamageProperty clone() {
        DamageProperty clone = (DamageProperty) super.clone();
        clone.setPlaceholderDamage((PlaceholderInteger) this.placeholderDamage.clone());
        return clone;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        this.placeholderDamage.setPlaceholder(placeholder);
    }

    @Override
    public boolean containsPlaceholder() {
        return this.placeholderDamage.containsPlaceholder();
    }
}
