/*
 * Runs each action type from an item's interact-actions and checks what the two joined players
 * got: messages, sounds, experience, inventory, money, permissions, commands, plugin messages and
 * persistent data. Every test goes through use, which writes a new item file, loads it through the
 * item manager, puts the item in Steve's hand and fires a use. clear empties the recorded
 * messages, sounds and commands before each test, so the assertions see only that test's output.
 * Refused configurations are checked by load returning null.
 */
package com.rendarix.mortiscore.actioncontainers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteStreams;
import com.rendarix.mortiscore.PluginTest;
import com.rendarix.mortiscore.data.mortiscore.CorePersistentData;
import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.placeholders.Placeholder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Acts;
import standin.StandInPlayer;
import standin.StandInWorld;

/**
 * Every action type, loaded as the interact-actions of an item and run when a player uses it.
 */
class ActionsTest extends PluginTest {

    /**
     * Holds each run of the record command as the sender's name followed by its arguments, so
     * command actions can be checked by text.
     */
    private static final List<String> commands = new ArrayList<>();
    private static StandInPlayer steve, alex;
    /**
     * Makes every item id unique, so each use loads a new file instead of rewriting an item that
     * is already loaded.
     */
    private static int wands;

    @BeforeAll
    static void players() {
        steve = server.join("Steve");
        alex = server.join("Alex");
        // The record command returns the result of ArrayList.add, which is true on every call, so
        // the server treats each run as handled.
        server.getCommandMap().register("test", new Command("record") {
            @Override
            public boolean execute(CommandSender sender, String label, String[] args) {
                return commands.add(sender.getName() + " " + String.join(" ", args));
            }
        });
    }

    @BeforeEach
    void clear() {
        for (StandInPlayer player : List.of(steve, alex)) {
            player.getReceivedMessages().clear();
            player.getHeardSounds().clear();
        }
        commands.clear();
    }

    /**
     * Loads an item with these interact-actions, puts it in Steve's hand and uses it.
     */
    private static void use(String actions) {
        // The increment comes first, so the first call builds "wand1", the second "wand2".
        String id = "wand" + ++wands;
        // indent(2) nests each action line under interact-actions and ends the text with a
        // newline, so the YAML keeps its structure.
        CustomItem item = load(core.getItemManager(), "items", id,
                "id: " + id + "\nmaterial: STICK\nname: " + id + "\ninteract-actions:\n" + actions.indent(2));
        // The built stack goes into the held slot because Acts.useItem uses whatever Steve holds.
        steve.getInventory().setItem(steve.getInventory().getHeldItemSlot(), item.getItem(new Placeholder()));
        Acts.useItem(steve);
    }

    private static int count(Material material) {
        // Adds up the amounts of every stack of that material, skipping empty slots, which come
        // back as null.
        return Arrays.stream(steve.getInventory().getContents()).filter(item -> item != null && item.getType() == material).mapToInt(ItemStack::getAmount).sum();
    }

    @Test
    void messages() {
        use("""
                a: {type: message, message: "&aHello %player_name%"}
                b: {type: broadcast message, message: "&eNews from %player_name%"}
                """);
        // The received text is plain: the &a and &e codes are gone and %player_name% resolves to
        // Steve. The broadcast reaches Steve as well, after his own message.
        assertEquals(List.of("Hello Steve", "News from Steve"), steve.getReceivedMessages());
        assertEquals(List.of("News from Steve"), alex.getReceivedMessages());
        // Alex's list is cleared here because clear runs only before each test, and the next use
        // would otherwise add to the first broadcast.
        alex.getReceivedMessages().clear();
        use("""
                a: {type: minimessage, message: "<red>Mini <bold>%player_name%"}
                b: {type: broadcast minimessage, message: "<green>All of you"}
                c: {type: chat, message: "hi all"}
                """);
        // Alex gets only the broadcast minimessage and the chat line, which arrives in the "<name>
        // text" form.
        assertEquals(List.of("All of you", "<Steve> hi all"), alex.getReceivedMessages());
        // contains is used because Steve's list still holds this test's earlier messages and the
        // broadcast and chat lines.
        assertTrue(steve.getReceivedMessages().contains("Mini Steve"));
    }

    @Test
    void experience() {
        use("""
                a: {type: give exp, experience: 20}
                b: {type: give exp, experience: 3, level: true}
                """);
        // Under vanilla thresholds of 7 and 9 points, 20 points reach level 2, and the 3 levels
        // added on top make 5. Adding levels leaves the point total at 20.
        assertEquals(20, steve.getTotalExperience());
        assertEquals(5, steve.getLevel());
        use("""
                a: {type: take exp, experience: 5}
                b: {type: take exp, experience: 2, level: true}
                """);
        assertEquals(15, steve.getTotalExperience());
        // Taking 5 points leaves 15 points, and taking 2 levels from 5 leaves 3.
        assertEquals(3, steve.getLevel());
        // Points taken come off the level and its progress; levels stop at 0.
        use("a: {type: take exp, experience: 10}");
        assertEquals(2, steve.getLevel());
        use("a: {type: take exp, experience: 9, level: true}");
        assertEquals(0, steve.getLevel());
    }

    @Test
    void items() {
        use("""
                a:
                  type: give item
                  item: {material: DIAMOND, amount: 3}
                """);
        assertEquals(3, count(Material.DIAMOND));
        use("""
                a:
                  type: take item
                  item: {material: DIAMOND, amount: 2}
                """);
        assertEquals(0, count(Material.DIAMOND));
    }

    @Test
    void sounds() {
        // A second world lets Far stand apart, so a world broadcast can be told from a server-wide
        // one.
        server.addWorld(new StandInWorld("nether"));
        StandInPlayer far = server.join("Far");
        far.teleport(new Location(server.getWorld("nether"), 0, 70, 0));
        use("""
                a: {type: sound, sound: entity_player_levelup, volume: 2}
                b: {type: broadcast sound world, sound: BLOCK_NOTE_BLOCK_PLING}
                c: {type: broadcast sound, sound: UI_BUTTON_CLICK}
                """);
        // The sound name is matched without regard to case, so entity_player_levelup resolves.
        // Steve hears all three sounds in order, Alex hears both broadcasts but not Steve's own
        // sound, and Far in the nether hears only the server-wide one.
        assertEquals(List.of(Sound.ENTITY_PLAYER_LEVELUP, Sound.BLOCK_NOTE_BLOCK_PLING, Sound.UI_BUTTON_CLICK), steve.getHeardSounds());
        assertEquals(List.of(Sound.BLOCK_NOTE_BLOCK_PLING, Sound.UI_BUTTON_CLICK), alex.getHeardSounds());
        assertEquals(List.of(Sound.UI_BUTTON_CLICK), far.getHeardSounds());
    }

    @Test
    void money() {
        core.getEconomy().depositPlayer(steve, 10);
        use("""
                a: {type: give money, amount: 25.5}
                b: {type: take money, amount: 5}
                """);
        // 10 deposited plus 25.5 given minus 5 taken gives 30.5.
        assertEquals(30.5, core.getEconomy().getBalance(steve));
    }

    @Test
    void permissions() {
        use("a: {type: give permission, permission: shop.vip}");
        assertTrue(steve.hasPermission("shop.vip"));
        use("a: {type: take permission, permission: shop.vip}");
        assertFalse(steve.hasPermission("shop.vip"));
    }

    @Test
    void commands() {
        use("""
                a: {type: console, command: "record give %player_name% 1"}
                b: {type: command, command: "record hello"}
                """);
        // The console action resolves the placeholder and runs with the sender CONSOLE. The
        // command action runs as the player, so its sender is Steve.
        assertEquals(List.of("CONSOLE give Steve 1", "Steve hello"), commands);
    }

    @Test
    void connect() {
        use("a: {type: connect, server: lobby}");
        StandInPlayer.PluginMessage message = steve.getPluginMessages().get(0);
        assertEquals("BungeeCord", message.channel());
        // The payload follows the BungeeCord channel format: the subchannel "Connect", then the
        // server name, each a UTF string, read back in that order.
        ByteArrayDataInput in = ByteStreams.newDataInput(message.data());
        assertEquals("Connect", in.readUTF());
        assertEquals("lobby", in.readUTF());
    }

    @Test
    void persistentData() {
        use("""
                a: {type: persistent, action: set, key: "quest:stage", data-type: integer, value: 2}
                b: {type: persistent, action: add, key: "quest:stage", data-type: integer, value: 5}
                c: {type: persistent, action: switch, key: "quest:done"}
                d: {type: persistent, action: set, key: "quest:name", data-type: string, value: "%player_name%"}
                e: {type: persistent, action: subtract, key: "quest:lives", data-type: integer, value: 3}
                """);
        CorePersistentData data = new CorePersistentData(steve.getPersistentDataContainer());
        // set 2 followed by add 5 gives 7.
        assertEquals(7, data.getInteger(NamespacedKey.fromString("quest:stage")));
        assertTrue(data.getBoolean(NamespacedKey.fromString("quest:done")));
        assertEquals("Steve", data.getString(NamespacedKey.fromString("quest:name")));
        // Subtracting from a key that was never set starts from 0, so 0 minus 3 gives -3.
        // Switching an unset boolean gives true.
        assertEquals(-3, data.getInteger(NamespacedKey.fromString("quest:lives")));
        use("a: {type: persistent, action: remove, key: \"quest:stage\"}");
        // The same wrapper is read again after the removal, and a missing integer reads as 0.
        assertEquals(0, data.getInteger(NamespacedKey.fromString("quest:stage")));
    }

    @Test
    void badActionsAreRefused() {
        // load gives null when any action is refused: an unknown type, a missing type, or give
        // item with no item section.
        assertNull(load(core.getItemManager(), "items", "bad1", "id: bad1\ninteract-actions: {a: {type: fly}}"));
        assertNull(load(core.getItemManager(), "items", "bad2", "id: bad2\ninteract-actions: {a: {message: hi}}"));
        assertNull(load(core.getItemManager(), "items", "bad3", "id: bad3\ninteract-actions: {a: {type: give item}}"));
    }
}
