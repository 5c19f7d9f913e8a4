/*
 * Drives the /mortiscore command as an op player, a plain player and the console. The tests cover
 * spawning a loaded mob at the player or at given coordinates, the reply to each kind of bad
 * input, tab completion, and a reload that picks up changed messages. answer returns the last
 * message the player received, so each check sees the reply to the command just run.
 */
package com.rendarix.mortiscore.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rendarix.mortiscore.PluginTest;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class CoreCommandTest extends PluginTest {

    static StandInPlayer steve;

    @BeforeAll
    static void setUp() {
        load(core.getMobManager(), "mobs", "walker", "id: walker\ntype: HUSK\nname: '&aWalker'\n");
        steve = server.join("Steve");
        // Steve is made op through the console so he passes the spawn permission. Alex, who joins
        // later, has no op.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "op Steve");
    }

    static List<Entity> husks() {
        // Filters the main world's entities to husks, the type the walker mob is defined with.
        return Bukkit.getWorld("world").getEntities().stream().filter(entity -> entity.getType() == EntityType.HUSK).toList();
    }

    static String answer(StandInPlayer player, String command) {
        player.performCommand(command);
        List<String> received = player.getReceivedMessages();
        // get with index -1 throws when no message arrived at all, so a command that gives no
        // reply fails the test.
        return received.get(received.size() - 1);
    }

    @Test
    void spawnsAtThePlayerOrAtCoordinates() {
        steve.teleport(new Location(Bukkit.getWorld("world"), 3, 64, 4));
        assertEquals("Done.", answer(steve, "mortiscore spawn testplugin:walker"));
        // The last husk in the list is taken as the one just spawned.
        Entity husk = husks().get(husks().size() - 1);
        assertEquals(new Location(Bukkit.getWorld("world"), 3, 64, 4), husk.getLocation());
        // The &a code turns into styling, so the plain text of the name is only Walker.
        assertEquals("Walker", PlainTextComponentSerializer.plainText().serialize(husk.customName()));

        // The console has no location of its own, so it passes a world and x, y, z. Decimals such
        // as -5.5 are accepted.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "mortiscore spawn testplugin:walker world 10 70 -5.5");
        assertEquals(new Location(Bukkit.getWorld("world"), 10, 70, -5.5), husks().get(husks().size() - 1).getLocation());
    }

    @Test
    void answersErrorsWithoutSpawning() {
        int before = husks().size();
        StandInPlayer alex = server.join("Alex");
        assertEquals("You do not have permission to use this command.", answer(alex, "mortiscore spawn testplugin:walker"));
        String usage = "Usage: /mortiscore spawn <namespace:mob> [world x y z]";
        assertEquals(usage, answer(steve, "mortiscore"));
        assertEquals(usage, answer(steve, "mortiscore heal"));
        assertEquals(usage, answer(steve, "mortiscore spawn"));
        assertEquals("There is no mob with that identifier.", answer(steve, "mortiscore spawn testplugin:runner"));
        // An id with no namespace finds no mob, even though walker exists under testplugin.
        assertEquals("There is no mob with that identifier.", answer(steve, "mortiscore spawn walker"));
        // No world named nether was added in this test class, so the world lookup fails.
        assertEquals("There is no world with that name.", answer(steve, "mortiscore spawn testplugin:walker nether 1 2 3"));
        assertEquals("The coordinates must be numbers.", answer(steve, "mortiscore spawn testplugin:walker world 1 two 3"));
        // None of the failed commands spawned a husk.
        assertEquals(before, husks().size());
    }

    @Test
    void completesSubcommandsMobsAndWorlds() {
        // Sub-command completion ignores case: "SP" offers spawn.
        assertEquals(List.of("spawn"), core.getCommand().tabComplete(steve, "mortiscore", new String[] {"SP"}));
        assertEquals(List.of("testplugin:walker"), core.getCommand().tabComplete(steve, "mortiscore", new String[] {"spawn", "test"}));
        assertEquals(List.of("world"), core.getCommand().tabComplete(steve, "mortiscore", new String[] {"spawn", "testplugin:walker", ""}));
        // Nothing is offered for the coordinate arguments.
        assertEquals(List.of(), core.getCommand().tabComplete(steve, "mortiscore", new String[] {"spawn", "testplugin:walker", "world", ""}));
        StandInPlayer alex = server.join("Alex");
        // A player without the permission gets no completions at any argument.
        assertEquals(List.of(), core.getCommand().tabComplete(alex, "mortiscore", new String[] {""}));
        assertEquals(List.of(), core.getCommand().tabComplete(alex, "mortiscore", new String[] {"spawn", ""}));
    }

    @Test
    void reloadReachesTheCommandsMessages() throws Exception {
        Path messages = new File(core.getDataFolder(), "messages.yml").toPath();
        String original = Files.readString(messages);
        // Changes the raw "&aDone." in the core's messages.yml and reloads. The original text is
        // written back and reloaded afterwards, so later commands answer "Done." again.
        Files.writeString(messages, original.replace("&aDone.", "&aSpawned!"));
        core.reload();
        assertEquals("Spawned!", answer(steve, "mortiscore spawn testplugin:walker"));
        Files.writeString(messages, original);
        core.reload();
    }
}
