package com.rendarix.mortiscore.utils;

import java.util.Base64;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ItemUtils {

    public static void give(Player player, ItemStack item) {
        give(player, item, false);
    }

    /**
     * Adds the item to the player's inventory and drops what does not fit at the player's feet.
     * With clone true a copy is given, so the caller may go on changing its stack afterwards.
     */
    public static void give(Player player, ItemStack item, boolean clone) {
        ItemStack given = clone ? item.clone() : item;
        Map<Integer, ItemStack> leftover = player.getInventory().addItem(given);
        for (ItemStack rest : leftover.values())
            drop(player.getLocation(), rest);
    }

    public static void drop(Location location, ItemStack item) {
        location.getWorld().dropItemNaturally(location, item);
    }

    /**
     * The stack as Base64 text of its byte form.
     */
    public static String serialize(ItemStack item) {
        return Base64.getEncoder().encodeToString(item.serializeAsBytes());
    }

    public static ItemStack deserialize(String text) {
        return ItemStack.deserializeBytes(Base64.getDecoder().decode(text));
    }
}
