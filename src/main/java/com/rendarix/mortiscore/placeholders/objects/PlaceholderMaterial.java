package com.rendarix.mortiscore.placeholders.objects;

import com.cryptomorin.xseries.XMaterial;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringAbstract;

import org.bukkit.Material;

/**
 * Resolves a material name from the config, after placeholders are applied, into a Bukkit
 * Material.
 */
public class PlaceholderMaterial extends PlaceholderStringAbstract<Material> {
    /**
     * Constructor for the class in case you want to instantly set an object.
     *
     * @param originalObject an original object that you want to set.
     */
    public PlaceholderMaterial(Material originalObject) {
        super(originalObject, null);
    }

    /**
     * Constructor for a typical action creation.
     *
     * @param rawObject a raw object from the config.
     * @throws ConfigException in case the config path is incorrect.
     */
    public PlaceholderMaterial(String rawObject) throws ConfigException {
        super(rawObject);
    }

    @Override
    protected Material getObjectAbstract(Placeholder placeholder) {
        // Placeholders are resolved before matching, so the material name may itself come from a
        // placeholder. A name that matches no material gives null here rather than an exception.
        return XMaterial.matchXMaterial(placeholder.setPlaceholders(getRawObject())).map(XMaterial::parseMaterial).orElse(null);
    }
}
