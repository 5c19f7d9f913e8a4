/*
 * Item property that makes an item glow by giving it a Luck of the Sea enchant and hiding enchants
 * with HIDE_ENCHANTS. The boolean comes from a PlaceholderBoolean resolved per Placeholder.
 * Because the effect is an ordinary enchant plus a flag, it is visible to the strict checks of
 * EnchantProperty and FlagProperty on the same item.
 */
package com.rendarix.mortiscore.items.properties;

import com.cryptomorin.xseries.XEnchantment;
import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderBoolean;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public class GlowProperty extends Property {

    private PlaceholderBoolean placeholderGlow;

    public GlowProperty(boolean glow) {
        placeholderGlow = new PlaceholderBoolean(glow);
    }

    public GlowProperty(String id, MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(id, core, plugin, section);
        placeholderGlow = new PlaceholderBoolean(getString(section));
    }

    @Override
    public void setProperty(ItemStack item, Placeholder placeholder) {
        ItemMeta meta = item.getItemMeta();
        setGlow(meta, placeholderGlow.getObject(placeholder));
        item.setItemMeta(meta);
    }

    public boolean hasProperty(ItemStack item, boolean strict, Placeholder placeholder) {
        // The strict flag is not passed on, so glow matching behaves the same in both modes.
        return hasGlow(item.getItemMeta(), placeholderGlow.getObject(placeholder));
    }

    public boolean hasGlow(ItemMeta meta, boolean glow) {
        // A resolved false matches every item, glowing or not, so it never rules an item out.
        if(!glow)
            return true;
        // Both parts must be present: Luck of the Sea without the hide flag, or the hide flag with
        // only other enchants, does not count. The enchant's level is not checked.
        return meta.getEnchants().containsKey(XEnchantment.LUCK_OF_THE_SEA.getEnchant()) &&
                meta.getItemFlags().contains(ItemFlag.HIDE_ENCHANTS);
    }

    /**
     * Glow is produced by a hidden level-1 enchant, as servers drop an enchant of level 0. False
     * does nothing, so existing glow is never removed.
     */
    public void setGlow(ItemMeta meta, boolean glow){
        if (!glow)
            return;
        // requireNonNull throws NullPointerException if the enchant lookup yields null. The same
        // null in hasGlow would just give no match.
        meta.addEnchant(Objects.requireNonNull(XEnchantment.LUCK_OF_THE_SEA.getEnchant()), 1, true);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
    }

    @Override
    public GlowProperty clone() {
        GlowProperty clone = (GlowProperty) super.clone();
        // The boolean placeholder is cloned separately so the copy does not share it with the
        // original.
        clone.placeholderGlow = (PlaceholderBoolean) placeholderGlow.clone();
        return clone;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        placeholderGlow.setPlaceholder(placeholder);
    }

    @Override
    public boolean containsPlaceholder() {
        return placeholderGlow.containsPlaceholder();
    }
}
