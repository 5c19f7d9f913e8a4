/*
 * Builds an item stack from properties and matches stacks against it. Properties with no
 * placeholder are written once into a shared base stack when they are added. Properties that hold
 * a placeholder are kept and applied again to a fresh clone of that stack on every getItem call.
 * Material and amount each fill one slot, so adding another replaces the stored one. Matching
 * compares a detector string kept in persistent data when a detector is set, and otherwise
 * compares whole stacks with the generated item.
 */
package com.rendarix.mortiscore.items;

import com.rendarix.mortiscore.data.mortiscore.DetectorPersistentData;
import com.rendarix.mortiscore.items.properties.AmountProperty;
import com.rendarix.mortiscore.items.properties.Property;
import com.rendarix.mortiscore.items.properties.material.MaterialProperty;
import com.rendarix.mortiscore.items.recipe.CustomRecipe;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderBoolean;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderString;
import com.rendarix.mortiscore.utils.Key;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public class CoreItem extends CustomItem {

    private JavaPlugin plugin;
    private Key key;

    private MaterialProperty materialProperty;
    private AmountProperty amountProperty;
    private ArrayList<Property> placeholderProperties;
    private CustomRecipe recipe;
    private PlaceholderBoolean placeholderExact;
    private PlaceholderBoolean placeholderSimilar;
    private PlaceholderString placeholderDetector;
    private ItemStack bukkitItem;

    public CoreItem(JavaPlugin plugin) {
        // A random UUID string serves as the id, so each item made this way gets its own key.
        this(plugin, UUID.randomUUID().toString());
    }

    public CoreItem(JavaPlugin plugin, String id) {
        this.placeholderProperties = new ArrayList<>();
        // Cobblestone stays the base material until a material property without a placeholder
        // writes over it.
        this.bukkitItem = new ItemStack(Material.COBBLESTONE);
        this.plugin = plugin;
        this.key = new Key(plugin, id);
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        // Goes through getAllProperties so that the material and amount properties get the
        // placeholder as well as the listed ones.
        for (Property property : getAllProperties()) {
            property.setPlaceholder(placeholder);
        }
    }

    /**
     * A property with no placeholder is applied at once to the base stack with an empty
     * Placeholder, so later properties can write over earlier ones there.
     */
    public void addProperty(Property property) {
        if (property instanceof MaterialProperty) {
            this.materialProperty = (MaterialProperty) property;
            if (!this.materialProperty.containsPlaceholder())
                this.materialProperty.setProperty(bukkitItem, new Placeholder());
            return;
        }
        if (property instanceof AmountProperty) {
            this.amountProperty = (AmountProperty) property;
            if (!this.amountProperty.containsPlaceholder())
                this.amountProperty.setProperty(bukkitItem, new Placeholder());
            return;
        }
        // Any other property that holds a placeholder is stored in insertion order and applied
        // again on each getItem call.
        if (property.containsPlaceholder()) placeholderProperties.add(property);
        else property.setProperty(bukkitItem, new Placeholder());
    }

    public void addProperties(List<Property> properties) {
        for (Property property : properties) {
            addProperty(property);
        }
    }

    /**
     * Returns a new list with the placeholder properties first, then material and amount when set,
     * so changing the list leaves this item unchanged.
     */
    public List<Property> getAllProperties() {
        List<Property> allProperties = new ArrayList<>(placeholderProperties);

        if (materialProperty != null) allProperties.add(materialProperty);
        if (amountProperty != null) allProperties.add(amountProperty);

        return allProperties;
    }

    @Override
    public boolean isItem(ItemStack item, boolean ignoreAmount, Placeholder placeholder) {

        // With a detector set, the look of the stack is not compared; only the amount (unless
        // ignored) and the detector value stored on the stack.
        if (placeholderDetector != null) {
            // Requires an exact count, for example amount 4 against a stack of 5 returns false.
            if (!ignoreAmount && getAmount(placeholder) != item.getAmount()) return false;

            ItemMeta meta = item.getItemMeta();
            if (meta == null) return false;

            DetectorPersistentData data = new DetectorPersistentData(plugin, meta.getPersistentDataContainer());
            return placeholderDetector.getObject(placeholder).equals(data.getDetector());
        }

        // isSimilar leaves out stack size, while equals also needs the same amount, so a stack of
        // 3 matches a generated stack of 1 only when amount is ignored.
        if (ignoreAmount) return getItem(placeholder).isSimilar(item);
        return getItem(placeholder).equals(item);
    }

    @Override
    public int getAmount(Placeholder placeholder) {
        // Without an amount property the item counts as a single unit.
        if (amountProperty == null) return 1;
        return amountProperty.getPlaceholderAmount().getObject(placeholder).intValue();
    }

    private void setPlaceholderProperties(ItemStack item, Placeholder placeholder) {
        // Material and amount without placeholders are already on the base stack, so only the
        // placeholder-bearing ones are applied again here.
        if (materialProperty != null) if (materialProperty.containsPlaceholder())
            materialProperty.setProperty(item, placeholder);
        if (amountProperty != null) if (amountProperty.containsPlaceholder())
            amountProperty.setProperty(item, placeholder);

        for (Property property : placeholderProperties) {
            property.setProperty(item, placeholder);
        }
    }

    @Override
    public ItemStack getItem(Placeholder placeholder) {
        // Works on a copy so that values resolved from one placeholder never stay in the base
        // stack for later calls.
        ItemStack cloned = this.bukkitItem.clone();
        setPlaceholderProperties(cloned, placeholder);
        return cloned;
    }

    @Override
    public CoreItem clone() {
        CoreItem clone = (CoreItem) super.clone();
        clone.plugin = plugin;
        // The copy gets a fresh random key rather than sharing the original's.
        clone.key = new Key(plugin, UUID.randomUUID().toString());
        // Its own base stack, so static properties added to the copy leave this item unchanged.
        clone.bukkitItem = bukkitItem.clone();
        if (materialProperty != null) clone.materialProperty = materialProperty.clone();
        if (amountProperty != null) clone.amountProperty = amountProperty.clone();
        clone.placeholderProperties = placeholderProperties.stream().map(Property::clone).collect(Collectors.toCollection(ArrayList::new));
        if (recipe != null) clone.recipe = recipe.clone();
        if (placeholderDetector != null) clone.placeholderDetector = (PlaceholderString) placeholderDetector.clone();
        return clone;
    }
}
