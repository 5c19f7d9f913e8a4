/*
 * Applies a list of banner patterns to an item's BannerMeta and tests whether an item carries
 * them. The patterns live in a PlaceholderPatternList, built from a list of Pattern objects or
 * from the string list of a configuration section. They are resolved against a Placeholder on each
 * set or check. setProperty and hasProperty cast the meta to BannerMeta, so isProperty is the
 * check to run first.
 */
package com.rendarix.mortiscore.items.properties.meta;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.items.properties.Property;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderPatternList;

import java.util.HashSet;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.block.banner.Pattern;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class BannerPatternProperty extends Property {

    @Getter
    @Setter
    private PlaceholderPatternList placeholderPatterns;

    public BannerPatternProperty (List<Pattern> patterns) {
        this.placeholderPatterns = new PlaceholderPatternList(patterns, null);
    }

    public BannerPatternProperty (String id, MortisCore core, JavaPlugin javaPlugin, ConfigurationSection configurationSection) throws ConfigException {
        super(id, core, javaPlugin, configurationSection);
        this.placeholderPatterns = new PlaceholderPatternList(getStringList(configurationSection));
    }

    public boolean isProperty(ItemMeta meta) {
        return (meta instanceof BannerMeta);
    }

    @Override
    public void setProperty(ItemStack item, Placeholder placeholder) {
        BannerMeta meta = (BannerMeta) item.getItemMeta();
        // Patterns are appended after those already on the banner and nothing is cleared first;
        // the changed meta copy is then written back to the item.
        setBannerPatterns(meta, this.placeholderPatterns.getObject(placeholder));
        item.setItemMeta(meta);
    }

    public boolean hasProperty(ItemStack item, boolean strict, Placeholder placeholder) {
        return hasProperty((BannerMeta) item.getItemMeta(), strict, this.placeholderPatterns.getObject(placeholder));
    }

    public boolean hasProperty(BannerMeta meta, boolean strict, List<Pattern> patterns) {
        // Strict mode needs the same patterns in the same order and count, so an item with [A, B]
        // fails against [B, A]. Loose mode only asks that each wanted pattern appear somewhere, so
        // [A, B] passes against [B], and an empty wanted list always passes.
        if (strict) {
            return meta.getPatterns().equals(patterns);
        } else {
            return new HashSet<>(meta.getPatterns()).containsAll(patterns);
        }
    }

    private void setBannerPatterns(BannerMeta bannerMeta, List<Pattern> patterns) {
        for (Pattern pattern : patterns) {
            bannerMeta.addPattern(pattern);
        }
    }

    @Override
    public BannerPatternProperty clone() {
        BannerPatternProperty clone = (BannerPatternProperty) super.clone();
        clone.setPlaceholderPatterns((PlaceholderPatternList) this.placeholderPatterns.clone());
        return clone;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        this.placeholderPatterns.setPlaceholder(placeholder);
    }

    @Override
    public boolean containsPlaceholder() {
        return this.placeholderPatterns.containsPlaceholder();
    }

}
