/*
 * Fixes which config keys become which Property classes, filling the registry in the constructor
 * so every new PropertyManager starts with all twenty-one entries. PropertyManager.getProperty
 * looks a key up here and instantiates the class reflectively. A registered class without the
 * four-argument config constructor therefore ends in a "Failed Property" ConfigException. Keys do
 * not always echo class names: "rgb" maps to ColorProperty, "durability" to DamageProperty,
 * "entity" to EntityTypeProperty and "flags" to FlagProperty.
 */
package com.rendarix.mortiscore.items.properties.manager;

import com.rendarix.mortiscore.items.properties.AmountProperty;
import com.rendarix.mortiscore.items.properties.CustomModelDataProperty;
import com.rendarix.mortiscore.items.properties.EnchantProperty;
import com.rendarix.mortiscore.items.properties.FlagProperty;
import com.rendarix.mortiscore.items.properties.GlowProperty;
import com.rendarix.mortiscore.items.properties.HideAttributeProperty;
import com.rendarix.mortiscore.items.properties.HideEnchantProperty;
import com.rendarix.mortiscore.items.properties.HideUnbreakableProperty;
import com.rendarix.mortiscore.items.properties.NameProperty;
import com.rendarix.mortiscore.items.properties.Property;
import com.rendarix.mortiscore.items.properties.UnbreakableProperty;
import com.rendarix.mortiscore.items.properties.lore.LoreProperty;
import com.rendarix.mortiscore.items.properties.material.MaterialProperty;
import com.rendarix.mortiscore.items.properties.meta.AxolotlProperty;
import com.rendarix.mortiscore.items.properties.meta.BannerPatternProperty;
import com.rendarix.mortiscore.items.properties.meta.BlockDataProperty;
import com.rendarix.mortiscore.items.properties.meta.ColorProperty;
import com.rendarix.mortiscore.items.properties.meta.DamageProperty;
import com.rendarix.mortiscore.items.properties.meta.EntityTypeProperty;
import com.rendarix.mortiscore.items.properties.meta.PotionEffectProperty;
import com.rendarix.mortiscore.items.properties.meta.TrimProperty;
import com.rendarix.mortiscore.items.properties.persistentdata.PersistentDataProperty;
import com.rendarix.mortiscore.registries.IdClassRegistry;

public class PropertyRegistry extends IdClassRegistry<Property> {
    /**
     * Adding a property type takes one register call here, since PropertyManager consults nothing
     * but this registry to find classes.
     */
    public PropertyRegistry() {
        // Each call ties one config key to one class, and PropertyManager passes that same key on
        // as the property's id.
        register("material", MaterialProperty.class);
        register("amount", AmountProperty.class);
        register("custom-model-data", CustomModelDataProperty.class);
        register("enchants", EnchantProperty.class);
        register("glow", GlowProperty.class);
        register("flags", FlagProperty.class);
        register("hide-attributes", HideAttributeProperty.class);
        register("hide-enchants", HideEnchantProperty.class);
        register("hide-unbreakable", HideUnbreakableProperty.class);
        register("lore", LoreProperty.class);
        register("name", NameProperty.class);
        register("unbreakable", UnbreakableProperty.class);
        register("persistent-data", PersistentDataProperty.class);

        // These classes come from the meta package, unlike the group above.
        register("axolotl", AxolotlProperty.class);
        register("banner-patterns", BannerPatternProperty.class);
        register("block-data", BlockDataProperty.class);
        register("rgb", ColorProperty.class);
        register("durability", DamageProperty.class);
        register("entity", EntityTypeProperty.class);
        register("potion-effects", PotionEffectProperty.class);
        register("trims", TrimProperty.class);
    }
}
