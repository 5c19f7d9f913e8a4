/*
 * Adds or removes the HIDE_UNBREAKABLE item flag on an item, or checks for it. The boolean behind
 * it is given directly or taken from the config value under this property's id. Each call to
 * setProperty or hasProperty resolves that boolean against the caller's Placeholder before
 * touching the meta. setProperty ends by storing the changed meta back on the item. This flag only
 * hides the unbreakable line and does not make the item unbreakable itself.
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

public class HideUnbreakableProperty extends Property {

    @Getter
    @Setter
    private PlaceholderBoolean placeholderHideUnbreakable;

    public HideUnbreakableProperty(boolean hideUnbreakable) {
        this.placeholderHideUnbreakable = new PlaceholderBoolean(hideUnbreakable);
    }

    public HideUnbreakableProperty(String id, MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(id, core, plugin, section);
        this.placeholderHideUnbreakable = new PlaceholderBoolean(getString(section));
    }

    @Override
    public void setProperty(ItemStack item, Placeholder placeholder) {
        // getItemMeta yields a copy; without the final setItemMeta the flag edit is lost.
        ItemMeta meta = item.getItemMeta();
        hideUnbreakable(meta, placeholderHideUnbreakable.getObject(placeholder));
        item.setItemMeta(meta);
    }

    /**
     * The strict parameter has no effect on this check.
     */
    public boolean hasProperty(ItemStack item, boolean strict, Placeholder placeholder) {
        return hasHideUnbreakable(item.getItemMeta(), placeholderHideUnbreakable.getObject(placeholder));
    }

    /**
     * Matches when flag presence equals the requested value: requested true with the flag set
     * gives true, and requested false with the flag set gives false.
     */
    public boolean hasHideUnbreakable(ItemMeta meta, boolean hideUnbreakable) {
        if (hideUnbreakable) {
            return meta.getItemFlags().contains(ItemFlag.HIDE_UNBREAKABLE);
        } else {
            return !meta.getItemFlags().contains(ItemFlag.HIDE_UNBREAKABLE);
        }
    }

    public void hideUnbreakable(ItemMeta meta, boolean hideUnbreakable) {
        if (hideUnbreakable) {
            meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
        } else {
            meta.removeItemFlags(ItemFlag.HIDE_UNBREAKABLE);
        }
    }

    @Override
    public HideUnbreakableProperty clone() {
        // Object.clone shares the placeholder reference, so it is replaced with a clone to keep
        // setPlaceholder on the copy from altering the source.
        HideUnbreakableProperty clone = (HideUnbreakableProperty) super.clone();
        clone.setPlaceholderHideUnbreakable((PlaceholderBoolean) placeholderHideUnbreakable.clone());
        return clone;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        placeholderHideUnbreakable.setPlaceholder(placeholder);
    }

    @Override
    public boolean containsPlaceholder() {
        return placeholderHideUnbreakable.containsPlaceholder();
    }
}
