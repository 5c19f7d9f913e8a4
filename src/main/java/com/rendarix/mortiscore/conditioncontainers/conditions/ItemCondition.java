/*
 * Checks whether a player carries a given custom item by collecting candidate stacks and passing
 * them to the item's own matching. Stacks come either from an explicit slot list or from inventory
 * regions enabled by placeholder flags. It can be built in code or from a configuration section.
 * Binding and cloning cover the item and every flag alongside the inherited parts.
 */
package com.rendarix.mortiscore.conditioncontainers.conditions;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderBoolean;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderIntegerList;
import com.rendarix.mortiscore.utils.Executor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public class ItemCondition extends ReverseCondition {

    private CustomItem item;
    /**
     * All four region flags default to true, so without configuration storage, armor and offhand
     * are searched, and the main hand is covered through storage.
     */
    private PlaceholderBoolean placeholderStorage = new PlaceholderBoolean(true),placeholderArmor = new PlaceholderBoolean(true),placeholderOffhand = new PlaceholderBoolean(true),placeholderHand = new PlaceholderBoolean(true);
    /**
     * When present, this list replaces every region flag.
     */
    private PlaceholderIntegerList placeholderSlots;

    /**
     * Region flags keep their defaults and no slot list is set.
     */
    public ItemCondition(PlaceholderBoolean placeholderReverse, CustomItem item) {
        super(placeholderReverse);
        this.item = item;
    }

    public ItemCondition(boolean reverse, CustomItem item) {
        this(new PlaceholderBoolean(reverse),item);
    }

    public ItemCondition(MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);
        // The item subsection is required and resolved through the core's item manager, scoped to
        // the given plugin.
        this.item = core.getItemManager().getObject(plugin,ConfigException.requireNonNull(section,section.getConfigurationSection("item")));

        // Each present key overrides its default; absent keys keep true.
        if (section.contains("slots")) placeholderSlots = new PlaceholderIntegerList(section.getStringList("slots"));
        if (section.contains("storage")) placeholderStorage = new PlaceholderBoolean(section.getString("storage"));
        if (section.contains("armor")) placeholderArmor = new PlaceholderBoolean(section.getString("armor"));
        if (section.contains("offhand")) placeholderOffhand = new PlaceholderBoolean(section.getString("offhand"));
        if (section.contains("hand")) placeholderHand = new PlaceholderBoolean(section.getString("hand"));
    }

    @Override
    public boolean hasRequirementAbstract(Executor executor, Placeholder placeholder) {
        final Player player = executor.getPlayer();
        // A non-player executor never meets the requirement.
        if (player == null) return false;

        // The matching rule, such as amounts or multiple stacks, belongs to the custom item; this
        // class only chooses which stacks it sees.
        return item.hasItem(getItems(player,placeholder).toArray(new ItemStack[0]),placeholder);
    }

    private List<ItemStack> getItems(Player player, Placeholder placeholder) {
        PlayerInventory inventory = player.getInventory();
        List<ItemStack> items = new ArrayList<>();

        // Slot mode returns early, so the flags are ignored. Example: slots 0 and 40 check only
        // those two indexes, and empty slots returning null are skipped.
        if (placeholderSlots != null) {
            for (int slot : placeholderSlots.getObject(placeholder)) {
                ItemStack stack = inventory.getItem(slot);
                if (stack == null) continue;
                items.add(stack);
            }
            return items;
        }

        if (placeholderStorage.getObject(placeholder)) items.addAll(Arrays.asList(inventory.getStorageContents()));
        if (placeholderArmor.getObject(placeholder)) items.addAll(Arrays.asList(inventory.getArmorContents()));
        // Armor and storage arrays are added as returned, while offhand adds a single stack.
        // Example with defaults: storage, armor and offhand are added and the hand is skipped;
        // with storage false and hand true, armor, offhand and the main hand are collected.
        if (placeholderOffhand.getObject(placeholder)) items.add(inventory.getItemInOffHand());
        // The main hand is a slot of the storage contents, so it is added only when storage is not
        // searched; otherwise the held stack would count twice.
        if (placeholderHand.getObject(placeholder) && !placeholderStorage.getObject(placeholder)) items.add(inventory.getItemInMainHand());
        return items;
    }

    @Override
    public void setPlaceholderAbstract(Placeholder placeholder) {
        // The item is bound unconditionally, so it must be set before binding.
        item.setPlaceholder(placeholder);
        if (placeholderStorage != null) placeholderStorage.setPlaceholder(placeholder);
        if (placeholderArmor != null) placeholderArmor.setPlaceholder(placeholder);
        if (placeholderOffhand != null) placeholderOffhand.setPlaceholder(placeholder);
        if (placeholderHand != null) placeholderHand.setPlaceholder(placeholder);
        if (placeholderSlots != null) placeholderSlots.setPlaceholder(placeholder);
    }

    @Override
    public ItemCondition clone() {
        final ItemCondition clone = (ItemCondition) super.clone();
        // The item is cloned too, so the copy does not share it with the original.
        clone.item = (CustomItem) item.clone();
        if (placeholderStorage != null) clone.placeholderStorage = (PlaceholderBoolean) placeholderStorage.clone();
        if (placeholderArmor != null) clone.placeholderArmor = (PlaceholderBoolean) placeholderArmor.clone();
        if (placeholderOffhand != null) clone.placeholderOffhand = (PlaceholderBoolean) placeholderOffhand.clone();
        if (placeholderHand != null) clone.placeholderHand = (PlaceholderBoolean) placeholderHand.clone();
        if (placeholderSlots != null) clone.placeholderSlots = (PlaceholderIntegerList) placeholderSlots.clone();
        return clone;
    }


}
