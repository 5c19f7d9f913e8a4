// Stand-in for the Paper API's org.bukkit.inventory.InventoryView: the top and bottom inventories a player sees.
package org.bukkit.inventory;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

public abstract class InventoryView {

    public abstract Inventory getTopInventory();

    public abstract Inventory getBottomInventory();

    public abstract HumanEntity getPlayer();

    public abstract Component title();

    // Raw slots number the top inventory first, then the bottom's storage rows, then its hotbar.
    public Inventory getInventory(int rawSlot) {
        if (rawSlot < 0 || rawSlot >= getTopInventory().getSize() + 36) return null;
        return rawSlot < getTopInventory().getSize() ? getTopInventory() : getBottomInventory();
    }

    public int convertSlot(int rawSlot) {
        int top = getTopInventory().getSize();
        if (rawSlot < top) return rawSlot;
        int slot = rawSlot - top;
        // Bottom slots always map storage first here: raw slot top+0 gives 9 and top+27 gives 0.
        // Bukkit first maps the four armour slots when the view's type is CRAFTING or CREATIVE.
        return slot < 27 ? slot + 9 : slot - 27;
    }

    public InventoryType.SlotType getSlotType(int rawSlot) {
        if (getInventory(rawSlot) == null) return InventoryType.SlotType.OUTSIDE;
        if (rawSlot >= getTopInventory().getSize() && convertSlot(rawSlot) < 9) return InventoryType.SlotType.QUICKBAR;
        return InventoryType.SlotType.CONTAINER;
    }

    public ItemStack getItem(int rawSlot) {
        Inventory inventory = getInventory(rawSlot);
        return inventory == null ? null : inventory.getItem(convertSlot(rawSlot));
    }

    public void setItem(int rawSlot, ItemStack item) {
        Inventory inventory = getInventory(rawSlot);
        if (inventory != null) inventory.setItem(convertSlot(rawSlot), item);
    }
}
