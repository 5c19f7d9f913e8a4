/*
 * Item property for ItemFlag values, held as a PlaceholderEnumList built from config strings and
 * resolved per Placeholder. Both applying and matching convert the resolved list to a HashSet
 * first. This drops duplicates and lets the strict check compare it directly with the meta's flag
 * set.
 */
package com.rendarix.mortiscore.items.properties;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderEnumList;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public class FlagProperty extends Property {

    private PlaceholderEnumList<ItemFlag> placeholderFlags;

    public FlagProperty(List<ItemFlag> flags) {
        placeholderFlags = new PlaceholderEnumList<>(flags);
    }

    public FlagProperty(String id, MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(id, core, plugin, section);
        placeholderFlags = new PlaceholderEnumList<>(getStringList(section), ItemFlag.class);
    }

    @Override
    public void setProperty(ItemStack item, Placeholder placeholder) {
        ItemMeta meta = item.getItemMeta();
        // Flags are added to the fetched meta, which must then be written back for the stack to
        // change.
        setFlags(meta, new HashSet<>(placeholderFlags.getObject(placeholder)));
        item.setItemMeta(meta);
    }

    public boolean hasProperty(ItemStack item, boolean strict, Placeholder placeholder) {
        // Converting to a Set matters in strict mode: the meta's flags form a Set, and Set.equals
        // ignores order but is never true against a List.
        return hasFlags(item.getItemMeta(), strict, new HashSet<>(placeholderFlags.getObject(placeholder)));
    }

    public boolean hasFlags(ItemMeta meta, boolean strict, Set<ItemFlag> flags) {
        // Strict requires exactly the resolved flags. For example, HIDE_ENCHANTS added by
        // GlowProperty makes a strict check for HIDE_ATTRIBUTES alone fail. Non-strict only needs
        // each resolved flag present, so an empty set always passes.
        if(strict)
            return meta.getItemFlags().equals(flags);
        for(ItemFlag flag : flags){
            if(!meta.getItemFlags().contains(flag))
                return false;
        }
        return true;
    }

    public void setFlags(ItemMeta meta, Set<ItemFlag> flags) {
        // Only adds flags; flags already on the meta that are not in the set remain.
        for(ItemFlag flag : flags){
            meta.addItemFlags(flag);
        }
    }

    @Override
    public FlagProperty clone() {
        FlagProperty clone = (FlagProperty) super.clone();
        // The flag list is cloned separately so the copy does not share it with the original; the
        // cast to the generic type is unchecked.
        clone.placeholderFlags = (PlaceholderEnumList<ItemFlag>) placeholderFlags.clone();
        return clone;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        placeholderFlags.setPlaceholder(placeholder);
    }

    @Override
    public boolean containsPlaceholder() {
        return placeholderFlags.containsPlaceholder();
    }
}
