/*
 * Exercises InventoryData, which keeps a list of item slots inside a PersistentDataContainer under
 * a namespace, with a fixed slot count and stack limit. In the first test, items are added through
 * one instance and the meta is written back into an item. A second instance then reads them, to
 * check that slots, stack splits, lookups and removals survive the round trip. The second test
 * empties the stored items into a player's inventory and onto the ground.
 */
package com.rendarix.mortiscore.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rendarix.mortiscore.PluginTest;
import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.placeholders.Placeholder;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class InventoryDataTest extends PluginTest {

    @Test
    void addRemoveContainsFirstKeptInAnItem() {
        CustomItem ruby = load(core.getItemManager(), "items", "ruby", "id: ruby\nmaterial: EMERALD\nname: \"&cRuby\"");
        ItemStack bag = new ItemStack(Material.CHEST);
        ItemMeta meta = bag.getItemMeta();
        // Three slots, stacks of at most 16: the 20 dirt split into 16 in slot 0 and 4 in slot 1,
        // and the two rubies take slot 2.
        InventoryData data = new InventoryData("testplugin", meta.getPersistentDataContainer(), 3, 16);
        assertTrue(data.addItem(new ItemStack(Material.DIRT, 20)).isEmpty());
        ItemStack rubies = ruby.getItem(new Placeholder());
        rubies.setAmount(2);
        assertTrue(data.addItem(rubies).isEmpty());
        // getItemMeta returns a copy, so the changed meta must be set back on the bag before the
        // data can be read from the item.
        bag.setItemMeta(meta);

        // Built without a size, so the slot count of 3 has to come from what was stored.
        InventoryData stored = new InventoryData("testplugin", bag.getItemMeta().getPersistentDataContainer());
        assertEquals(3, stored.getSize());
        assertEquals(new ItemStack(Material.DIRT, 16), stored.getItem(0));
        assertEquals(new ItemStack(Material.DIRT, 4), stored.getItem(1));
        assertEquals(rubies, stored.getItem(2));
        // first matches the whole stack including its amount, so the 4 dirt are found in slot 1.
        assertEquals(1, stored.first(new ItemStack(Material.DIRT, 4)));
        assertTrue(stored.contains(ruby));
        assertTrue(stored.containsAtLeast(new ItemStack(Material.DIRT), 20));
        assertFalse(stored.containsAtLeast(new ItemStack(Material.DIRT), 21));
        // All three slots are full, so the single stone comes back as one leftover.
        assertEquals(1, stored.addItem(new ItemStack(Material.STONE)).size());

        // Removing 18 dirt empties slot 0 (16) and takes 2 from slot 1, leaving 2 there.
        assertTrue(stored.removeItem(new ItemStack(Material.DIRT, 18)).isEmpty());
        assertNull(stored.getItem(0));
        assertEquals(2, stored.getItem(1).getAmount());
        // Returns how many ruby items were removed, here the whole stack of 2.
        assertEquals(2, stored.remove(ruby));
        assertFalse(stored.contains(ruby));
    }

    @Test
    void dumpsToPlayerAndLocation() {
        StandInPlayer steve = server.join("Steve");
        InventoryData data = new InventoryData("testplugin", new ItemStack(Material.CHEST).getItemMeta().getPersistentDataContainer(), 3, 64);
        // With stacks of 64, the 70 dirt split into 64 and 6, and the apples fill the third slot.
        data.addItem(new ItemStack(Material.DIRT, 70), new ItemStack(Material.APPLE, 3));
        // Moves the slots into the player's inventory in order and clears them from the stored
        // data.
        assertTrue(data.dump(steve));
        assertEquals(new ItemStack(Material.DIRT, 64), steve.getInventory().getItem(0));
        assertEquals(new ItemStack(Material.DIRT, 6), steve.getInventory().getItem(1));
        assertEquals(new ItemStack(Material.APPLE, 3), steve.getInventory().getItem(2));
        assertNull(data.getItem(0));

        data.addItem(new ItemStack(Material.BREAD, 5));
        Location spot = new Location(steve.getWorld(), 10, 64, 10);
        // Drops the stored items at the location as item entities and clears the stored slots.
        data.dump(spot);
        List<Entity> items = steve.getWorld().getEntities().stream().filter(e -> e instanceof Item).toList();
        assertEquals(new ItemStack(Material.BREAD, 5), ((Item) items.get(0)).getItemStack());
        assertNull(data.getItem(0));
    }
}
