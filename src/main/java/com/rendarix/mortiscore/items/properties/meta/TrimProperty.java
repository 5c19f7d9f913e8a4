/*
 * Lets an item carry an armor trim and lets code check whether it has one. The trim is held in a
 * PlaceholderArmorTrim, built either from a ready ArmorTrim or from the string in the config
 * section. setProperty and hasProperty resolve that trim against the Placeholder they are given
 * each time they run. Both methods cast the item's meta to ArmorMeta, and isProperty reports
 * whether a given meta is of that kind.
 */
package com.rendarix.mortiscore.items.properties.meta;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.items.properties.Property;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderArmorTrim;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ArmorMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.trim.ArmorTrim;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public class TrimProperty extends Property {

    private PlaceholderArmorTrim placeholderTrim;

    public TrimProperty(ArmorTrim armorTrim){
        this.placeholderTrim = new PlaceholderArmorTrim(armorTrim);
    }

    public TrimProperty(String id, MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(id, core, plugin, section);
        this.placeholderTrim = new PlaceholderArmorTrim(getString(section));
    }

    public boolean isProperty(ItemMeta meta) {
        return meta instanceof ArmorMeta;
    }

    @Override
    public void setProperty(ItemStack item, Placeholder placeholder) {
        // The meta returned by the Bukkit getItemMeta call is a copy, so the trim is set on this
        // copy. It only reaches the item through the setItemMeta call below.
        ArmorMeta meta = (ArmorMeta) item.getItemMeta();
        setTrims(meta, placeholderTrim.getObject(placeholder));
        item.setItemMeta(meta);
    }

    public boolean hasProperty(ItemStack item, boolean strict, Placeholder placeholder) {
        return hasProperty((ArmorMeta) item.getItemMeta(), strict, placeholderTrim.getObject(placeholder));
    }

    /**
     * In strict mode the resolved trim must equal the meta's trim. In non-strict mode any trim
     * passes and armorTrim is ignored.
     */
    public boolean hasProperty(ArmorMeta meta, boolean strict, ArmorTrim armorTrim) {
        if(strict)
            return armorTrim.equals(meta.getTrim());
        else
            return meta.hasTrim();
    }

    public void setTrims(ArmorMeta meta, ArmorTrim armorTrim) {
        meta.setTrim(armorTrim);
    }

    @Override
    public TrimProperty clone() {
        TrimProperty clone = (TrimProperty) super.clone();
        // The trim holder is copied so that setPlaceholder on the clone leaves the original's
        // holder unchanged.
        clone.placeholderTrim = (PlaceholderArmorTrim) this.placeholderTrim.clone();
        return clone;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        this.placeholderTrim.setPlaceholder(placeholder);
    }

    @Override
    public boolean containsPlaceholder() {
        return this.placeholderTrim.containsPlaceholder();
    }
}
