/*
 * Loads a ruby item and a ruby_block custom block through the managers. Players then place, use
 * and break blocks, and the tests check the block type, the detector id stored in the block's
 * data, the drops, the messages and the custom block events. A listener registered once records
 * each CustomBlockEvent's class name and cancels break events while cancelBreak is set. The last
 * test ties a block to an ItemsAdder block by reference.
 */
package com.rendarix.mortiscore.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.rendarix.mortiscore.PluginTest;
import com.rendarix.mortiscore.blocks.events.CustomBlockBreakEvent;
import com.rendarix.mortiscore.blocks.events.CustomBlockEvent;
import com.rendarix.mortiscore.customblockdata.CustomBlockData;
import com.rendarix.mortiscore.data.mortiscore.DetectorPersistentData;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Acts;
import standin.StandInPlayer;

class BlockTest extends PluginTest {

    /**
     * Shared by all tests. Only placedBrokenAndInteractedWith clears it, and only that test
     * asserts on it.
     */
    static final List<String> events = new ArrayList<>();
    /**
     * The listener reads this on every custom break. It is set only around one break and reset
     * right after, so all other breaks go through.
     */
    static boolean cancelBreak;
    static CustomBlock ruby;

    @BeforeAll
    static void loadBlocks() {
        // The block's drop below points to this item as testplugin:ruby, the namespace and then
        // the id.
        load(core.getItemManager(), "items", "ruby", "id: ruby\nmaterial: EMERALD\nname: Ruby\n");
        ruby = load(core.getBlockManager(), "blocks", "ruby_block", """
                id: ruby_block
                material: REDSTONE_BLOCK
                detector: ruby_block
                item:
                  id: ruby_block_item
                  material: REDSTONE_BLOCK
                  name: Ruby Block
                drops:
                  ruby:
                    reference: testplugin:ruby
                place-actions:
                  m: {type: message, message: placed}
                break-actions:
                  m: {type: message, message: broken}
                interact-actions:
                  m: {type: message, message: used}
                interact-conditions:
                  conditions:
                    p: {type: has permission, permission: ruby.use}
                  deny-actions:
                    m: {type: message, message: denied}
                """);
        Bukkit.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void on(CustomBlockEvent e) {
                events.add(e.getClass().getSimpleName());
                if (e instanceof CustomBlockBreakEvent) e.setCancelled(cancelBreak);
            }
        }, plugin);
    }

    /**
     * Reads the detector id that placing a custom block writes into the block's own data under the
     * test plug-in. The result is null where no custom block is stored.
     */
    static String detector(Block block) {
        return new DetectorPersistentData(plugin, new CustomBlockData(block, plugin)).getDetector();
    }

    @Test
    void placedBrokenAndInteractedWith() {
        StandInPlayer steve = server.join("Steve");
        // Ops pass permission checks for permissions with no registered default, so Steve meets
        // the ruby.use interact condition.
        steve.setOp(true);
        events.clear();
        // Two are given so that one stays in slot 0 after placing one.
        ruby.give(steve, 2, null);
        Block block = steve.getWorld().getBlockAt(0, 64, 0);

        Acts.placeHeld(steve, 0, 64, 0);
        assertEquals(Material.REDSTONE_BLOCK, block.getType());
        assertEquals("ruby_block", detector(block));
        assertEquals(1, steve.getInventory().getItem(0).getAmount());
        Acts.interactBlock(steve, 0, 64, 0);
        // The same click's event for the off hand runs nothing more.
        new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, null, block, BlockFace.UP, EquipmentSlot.OFF_HAND).callEvent();
        Acts.breakBlock(steve, 0, 64, 0);

        assertEquals(Material.AIR, block.getType());
        // Breaking clears the stored detector along with the block itself.
        assertNull(detector(block));
        // The drop is the referenced ruby item, not the redstone block.
        assertEquals(List.of("1x EMERALD 'Ruby'"), drops(steve.getWorld()));
        assertEquals(List.of("placed", "used", "broken"), steve.getReceivedMessages());
        // There is one event for each step. The off-hand interact added no event and, through the
        // messages above, no second "used".
        assertEquals(List.of("CustomBlockPlaceEvent", "CustomBlockInteractEvent", "CustomBlockBreakEvent"), events);
    }

    @Test
    void conditionsAndCancelledEvents() {
        StandInPlayer alex = server.join("Alex");
        World world = alex.getWorld();
        // Without the permission the interact actions give way to the deny actions.
        ruby.setBlock(world.getBlockAt(2, 64, 0), null);
        Acts.interactBlock(alex, 2, 64, 0);
        // A plain block of the same material is no custom block; a cancelled custom break is a vanilla one.
        alex.getInventory().setItem(0, new ItemStack(Material.REDSTONE_BLOCK));
        Acts.placeHeld(alex, 3, 64, 0);
        Acts.breakBlock(alex, 3, 64, 0);
        cancelBreak = true;
        Acts.breakBlock(alex, 2, 64, 0);
        cancelBreak = false;

        assertEquals(List.of("denied"), alex.getReceivedMessages());
        // One drop comes from the plain block. The other comes from the cancelled custom break,
        // which drops the vanilla block instead of the ruby and sends no "broken" message.
        assertEquals(List.of("1x REDSTONE_BLOCK", "1x REDSTONE_BLOCK"), drops(world));
    }

    @Test
    void itemsAdderBlockByReference() {
        // Registers an ItemsAdder block named ruby_ore whose item and placed block are note
        // blocks.
        dev.lone.itemsadder.api.CustomBlock.register("ruby_ore", new ItemStack(Material.NOTE_BLOCK), Material.NOTE_BLOCK, List.of(new ItemStack(Material.EMERALD)));
        // The reference gives the test plug-in's namespace, then itemsadder, then the block id.
        // The file itself only adds break actions.
        load(core.getBlockManager(), "blocks", "ruby_ore", "reference: testplugin:itemsadder:ruby_ore\nbreak-actions:\n  m: {type: message, message: mined}\n");
        StandInPlayer bob = server.join("Bob");
        bob.getInventory().setItem(0, new ItemStack(Material.NOTE_BLOCK, 2));
        Block block = bob.getWorld().getBlockAt(5, 64, 0);

        Acts.placeHeld(bob, 5, 64, 0);
        assertEquals("ruby_ore", dev.lone.itemsadder.api.CustomBlock.byAlreadyPlaced(block).getNamespacedID());
        Acts.breakBlock(bob, 5, 64, 0);

        assertNull(dev.lone.itemsadder.api.CustomBlock.byAlreadyPlaced(block));
        // Breaking removes the ItemsAdder block, runs the break action and leaves one note block
        // as the drop.
        assertEquals(List.of("1x NOTE_BLOCK"), drops(bob.getWorld()));
        assertEquals(List.of("mined"), bob.getReceivedMessages());
    }
}
