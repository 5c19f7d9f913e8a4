/*
 * Resolves placeholder text for objects wrapped in PrefixedObject, through the Placeholder that
 * the manager builds from them. It also resolves the raw values held by PlaceholderString and
 * PlaceholderLocation. One player joins once for the whole class and is shared. Received messages
 * build up across tests, so the place test reads only the last message.
 */
package com.rendarix.mortiscore.placeholders;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rendarix.mortiscore.PluginTest;
import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.placeholders.manager.PlaceholderManager;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderLocation;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderString;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Acts;
import standin.StandInPlayer;

/**
 * The placeholder functions for players, locations, blocks, block states, items and events, and
 * placeholders resolved in the values of actions.
 */
class PlaceholdersTest extends PluginTest {

    private static StandInPlayer steve;
    private static PlaceholderManager manager;

    @BeforeAll
    static void join() {
        steve = server.join("Steve");
        manager = core.getPlaceholderManager();
    }

    /**
     * Each wrapped object adds placeholders named after its prefix. An object without a prefix
     * adds bare names such as %type%.
     */
    private static String set(String text, PrefixedObject<?>... objects) {
        return manager.getPlaceholder(objects).setPlaceholders(text);
    }

    @Test
    void functions() {
        Block block = steve.getWorld().getBlockAt(2, 63, -4);
        // The same player is wrapped twice, once without a prefix and once as "killer", so both
        // names resolve.
        assertEquals("Steve Steve", set("%player_name% %killer_name%", new PrefixedObject<>(steve), new PrefixedObject<>("killer", steve)));
        // Location coordinates resolve as doubles, so block x 2 becomes "2.0".
        assertEquals("world 2.0 63.0 -4.0", set("%spot_world% %spot_x% %spot_y% %spot_z%", new PrefixedObject<>("spot", block.getLocation())));
        // A block's location nests under its own prefix, as block_location_x.
        assertEquals("STONE 2.0 63.0", set("%block_type% %block_location_x% %block_location_y%", new PrefixedObject<>("block", block)));
        assertEquals("STONE -4.0", set("%type% %location_z%", new PrefixedObject<>(block)));
        assertEquals("STONE world", set("%state_type% %state_location_world%", new PrefixedObject<>("state", block.getState())));
        assertEquals("DIAMOND 5 64", set("%item_type% %item_amount% %item_maxstacksize%", new PrefixedObject<>("item", new ItemStack(Material.DIAMOND, 5))));
        // A placeholder that nothing resolves is left as written.
        assertEquals("%type%", set("%type%", new PrefixedObject<>("text")));
    }

    @Test
    void objectsResolveSetValuesAndLocationKeys() throws Exception {
        Placeholder placeholder = new Placeholder();
        placeholder.addReplacement("%n%", "3");
        PlaceholderString text = new PlaceholderString("plain");
        // setRawObject replaces the "plain" value, and getObject fills in %n% from the given
        // Placeholder.
        text.setRawObject("%n% blocks");
        assertEquals("3 blocks", text.getObject(placeholder));

        YamlConfiguration section = new YamlConfiguration();
        // The x and z values are quoted so their placeholder text is read as a string and then
        // resolves to 3. Pitch and yaw are floats, so they are cast to double for the list
        // comparison.
        section.loadFromString("world: world\nx: '%n%'\ny: 64\nz: '%n%'\npitch: 12.5\nyaw: -90.5\n");
        Location location = new PlaceholderLocation(section).getObject(placeholder);
        assertEquals(List.of(3.0, 64.0, 3.0, 12.5, -90.5), List.of(location.getX(), location.getY(), location.getZ(), (double) location.getPitch(), (double) location.getYaw()));
    }

    @Test
    void events() {
        steve.getInventory().setItem(steve.getInventory().getHeldItemSlot(), new ItemStack(Material.IRON_PICKAXE));
        // The break event adds both the player's placeholders and the broken block's placeholders.
        assertEquals("Steve 1.0 63.0", set("%player_name% %block_location_x% %block_location_y%",
                new PrefixedObject<>(Acts.breakBlock(steve, 1, 63, 0))));
        assertEquals("Steve", set("%player_name%", new PrefixedObject<>(Acts.interactBlock(steve, 1, 63, 0))));
    }

    @Test
    void placeEventInActions() {
        CustomItem brick = load(core.getItemManager(), "items", "brick", """
                id: brick
                material: BRICKS
                amount: 3
                name: "Brick"
                place-actions:
                  say: {type: message, message: "%player_name% put %placed_block_type% on %against_block_type% at %block_location_y% over %replaced_state_type% from %hand%"}
                  exp: {type: give exp, experience: "%item_amount%"}
                """);
        // The held stack carries the configured amount of 3, which is why %item_amount% gives 3
        // experience below.
        steve.getInventory().setItem(steve.getInventory().getHeldItemSlot(), brick.getItem(new Placeholder()));
        Acts.placeHeld(steve, 5, 64, 5);
        List<String> messages = steve.getReceivedMessages();
        // The block is placed on stone at y 64 into air from the main hand.
        assertEquals("Steve put BRICKS on STONE at 64.0 over AIR from HAND", messages.get(messages.size() - 1));
        assertEquals(3, steve.getTotalExperience());
    }
}
