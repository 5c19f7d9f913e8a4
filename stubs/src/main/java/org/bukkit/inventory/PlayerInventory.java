// Stand-in for the Paper API's org.bukkit.inventory.PlayerInventory: a player's storage, armour and hands.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {

    ItemStack[] getArmorContents();

    ItemStack getHelmet();

    ItemStack getChestplate();

    ItemStack getLeggings();

    ItemStack getBoots();

    ItemStack getItemInMainHand();

    ItemStack getItemInOffHand();

    int getHeldItemSlot();

    void setHeldItemSlot(int slot);
}
