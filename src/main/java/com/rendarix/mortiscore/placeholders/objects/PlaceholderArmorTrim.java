/*
 * Holds an ArmorTrim either directly or as text of the form material:pattern. The text is filled
 * in from placeholders, split, and looked up in the Bukkit trim material and trim pattern
 * registries.
 */
package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringAbstract;

import org.bukkit.NamespacedKey;
import org.bukkit.Registry;
import org.bukkit.inventory.meta.trim.ArmorTrim;
import org.bukkit.inventory.meta.trim.TrimMaterial;
import org.bukkit.inventory.meta.trim.TrimPattern;

public class PlaceholderArmorTrim extends PlaceholderStringAbstract<ArmorTrim> {

    public PlaceholderArmorTrim(ArmorTrim originalObject) {
        super(originalObject, null);
    }

    public PlaceholderArmorTrim(String rawObject) throws ConfigException {
        super(rawObject);
    }

    @Override
    protected ArmorTrim getObjectAbstract(Placeholder placeholder) {
        // Placeholders are replaced before splitting, so either half may come from a placeholder.
        // For example, "gold:coast" gives material gold and pattern coast.
        String[] rawTrims = placeholder.setPlaceholders(getRawObject()).split(":");
        return new ArmorTrim(getMaterial(rawTrims[0]), getPattern(rawTrims[1]));
    }

    /**
     * Names are read in the minecraft namespace, and Registry.get gives null for an unknown key.
     */
    private TrimMaterial getMaterial(String material){
        return Registry.TRIM_MATERIAL.get(NamespacedKey.minecraft(material));
    }

    private TrimPattern getPattern(String pattern){
        return Registry.TRIM_PATTERN.get(NamespacedKey.minecraft(pattern));
    }

}
