/*
 * Binds a CustomItem to a set of menu slots, with a display priority and an update flag, each
 * resolved through a Placeholder. CoreMenu picks among the items claiming a slot by that priority
 * and canView, and its refresh task redraws only items whose update flag resolves to true.
 */
package com.rendarix.mortiscore.menus;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.menus.conditioncontainers.MenuViewConditionContainer;
import com.rendarix.mortiscore.menus.executors.MenuExecutor;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderBoolean;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderInteger;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderSlotList;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.inventory.ItemStack;

@Getter
@Setter
public class CoreMenuItem extends MenuItem {

    private CustomItem customItem;

    private PlaceholderSlotList placeholderSlots;

    private PlaceholderInteger placeholderPriority;

    private PlaceholderBoolean placeholderUpdate;

    /**
     * Takes already known slot numbers; priority starts at 0 and updating is off until the setters
     * change them.
     */
    public CoreMenuItem(CustomItem customItem, List<Integer> slots, Object ignored) {
        this.placeholderPriority = new PlaceholderInteger(0);
        this.placeholderUpdate = new PlaceholderBoolean(false);
        this.customItem = customItem;
        this.placeholderSlots = new PlaceholderSlotList(slots, ignored);
    }

    /**
     * Slots come as raw strings read by PlaceholderSlotList, which is why this constructor
     * declares ConfigException.
     */
    public CoreMenuItem(CustomItem customItem, List<String> rawSlots) throws ConfigException {
        this.placeholderPriority = new PlaceholderInteger(0);
        this.placeholderUpdate = new PlaceholderBoolean(false);
        this.customItem = customItem;
        this.placeholderSlots = new PlaceholderSlotList(rawSlots);
    }

    @Override
    public List<Integer> getSlots(Placeholder placeholder) {
        return this.placeholderSlots.getObject(placeholder);
    }

    @Override
    public ItemStack getItem(Placeholder placeholder) {
        return this.customItem.getItem(placeholder);
    }

    public boolean hasSlot(int slot, Placeholder placeholder) {
        // Slots are resolved on every call, so a placeholder that changes them changes which slots
        // the item claims.
        return this.placeholderSlots.getObject(placeholder).contains(slot);
    }

    public boolean canView(MenuExecutor executor, Placeholder placeholder) {
        // True only when the item's view condition containers pass for this executor and
        // placeholder.
        return this.hasConditionContainers(MenuViewConditionContainer.class, executor, placeholder);
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        this.customItem.setPlaceholder(placeholder);
        this.placeholderSlots.setPlaceholder(placeholder);

        // Priority and update can be set to null through the setters, hence these guards; the
        // custom item and slots are not guarded.
        if (this.placeholderPriority != null) this.placeholderPriority.setPlaceholder(placeholder);
        if (this.placeholderUpdate != null) this.placeholderUpdate.setPlaceholder(placeholder);
    }

    @Override
    public CoreMenuItem clone() {
        CoreMenuItem clone = (CoreMenuItem) super.clone();
        // Each field is cloned so edits to the copy's item, slots, priority or flag leave this
        // item unchanged.
        clone.customItem = (CustomItem) this.customItem.clone();
        clone.placeholderSlots = (PlaceholderSlotList) this.placeholderSlots.clone();
        clone.placeholderPriority = (PlaceholderInteger) this.placeholderPriority.clone();
        clone.placeholderUpdate = (PlaceholderBoolean) this.placeholderUpdate.clone();
        return clone;
    }
}
