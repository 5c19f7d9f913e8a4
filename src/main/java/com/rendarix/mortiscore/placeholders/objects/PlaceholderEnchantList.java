/*
 * Holds enchantments with levels either directly or as lines of the form name:level. The lines are
 * filled in from placeholders and collected into a map.
 */
package com.rendarix.mortiscore.placeholders.objects;

import com.cryptomorin.xseries.XEnchantment;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringListAbstract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class PlaceholderEnchantList extends PlaceholderStringListAbstract<Map<Enchantment, Integer>> {

    public PlaceholderEnchantList(Map<Enchantment, Integer> originalObject) {
        super(originalObject, null);
    }

    public PlaceholderEnchantList(List<String> rawObject) throws ConfigException {
        super(rawObject);
    }

    @Override
    protected Map<Enchantment, Integer> getObjectAbstract(Placeholder placeholder) {
        Map<Enchantment, Integer> enchantments = new HashMap<>();
        // Each filled-in line is split on ":", so "sharpness:5" gives Sharpness at level 5. A
        // later line for the same enchantment overwrites the earlier level.
        for (String line : placeholder.setPlaceholders(getRawObject())){
            String[] raw = line.split(":");
            // The name is upper-cased, matched through XEnchantment, and turned into the server's
            // Enchantment with getEnchant.
            Enchantment enchant = XEnchantment.matchXEnchantment(raw[0].toUpperCase())
                    .map(XEnchantment::getEnchant)
                    .orElse(null);
            // The level must be plain decimal digits, so text such as "V" throws
            // NumberFormatException.
            int level = Integer.parseInt(raw[1]);
            enchantments.put(enchant, level);
        }
        return enchantments;
    }

}
