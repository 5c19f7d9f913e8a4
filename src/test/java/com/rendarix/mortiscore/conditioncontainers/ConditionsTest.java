/*
 * Builds interact-conditions containers from YAML text through the condition container manager and
 * checks them for Steve. The tests cover each condition type, deny and success actions,
 * minimum-conditions with optional entries, stop-at-success, and refusal of bad configurations.
 * container parses the YAML under an interact-conditions key and asks for an exact
 * ItemInteractConditionContainer. use checks that container with a PlayerExecutor and a
 * Placeholder for Steve, and check wraps a single condition as entry a. Steve's messages are
 * cleared before each test, so the lists asserted hold only the actions' output.
 */
package com.rendarix.mortiscore.conditioncontainers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rendarix.mortiscore.PluginTest;
import com.rendarix.mortiscore.data.PersistentData;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.items.conditioncontainers.ItemInteractConditionContainer;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.utils.PlayerExecutor;

import java.io.StringReader;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInWorld;

/**
 * Every condition type and the rules of a condition container, built from YAML by the condition
 * container manager as the features build their "*-conditions" sections.
 */
class ConditionsTest extends PluginTest {

    private static StandInPlayer steve;

    @BeforeAll
    static void join() {
        steve = server.join("Steve");
    }

    @BeforeEach
    void clear() {
        steve.getReceivedMessages().clear();
    }

    private static ItemInteractConditionContainer container(String yaml) throws ConfigException {
        // indent(2) nests the given lines one level under interact-conditions before parsing.
        ConfigurationSection section = YamlConfiguration.loadConfiguration(new StringReader("interact-conditions:\n" + yaml.indent(2)))
                .getConfigurationSection("interact-conditions");
        return core.getConditionContainerManager().getExactContainer(plugin, section, ItemInteractConditionContainer.class);
    }

    /**
     * Builds an interact-conditions container from the YAML and checks it for Steve.
     */
    private static boolean use(String yaml) {
        try {
            return container(yaml).hasConditions(new PlayerExecutor(steve), new Placeholder(steve));
        } catch (ConfigException exp) {
            // Wraps the checked ConfigException so use fits the boolean assertions. Tests that
            // expect a refusal call container directly.
            throw new IllegalStateException(exp);
        }
    }

    private static boolean check(String condition) {
        return use("conditions: {a: " + condition + "}");
    }

    @Test
    void permission() {
        assertFalse(check("{type: has permission, permission: vip.use}"));
        core.getPermission().playerAdd(steve, "vip.use");
        assertTrue(check("{type: has permission, permission: vip.use}"));
    }

    @Test
    void money() {
        core.getEconomy().depositPlayer(steve, 40);
        assertTrue(check("{type: has money, amount: 40}"));
        // With 40 deposited, 40 passes and 40.5 fails, so a balance equal to the amount counts.
        assertFalse(check("{type: has money, amount: 40.5}"));
    }

    @Test
    void item() {
        steve.getInventory().setItem(steve.getInventory().getHeldItemSlot(), new ItemStack(Material.EMERALD));
        steve.getInventory().setItem(5, new ItemStack(Material.EMERALD));
        // One emerald in the held slot and one in slot 5 make 2, so 2 passes and 3 fails.
        assertTrue(check("{type: has item, item: {material: EMERALD, amount: 2}}"));
        assertFalse(check("{type: has item, item: {material: EMERALD, amount: 3}}"));
        assertFalse(check("{type: has item, item: {material: EMERALD, amount: 2}, storage: false}"));
        // storage: false, and also slots: [5], each narrow the search so that fewer than two
        // emeralds count. Slot 5 holds only one.
        assertFalse(check("{type: has item, item: {material: EMERALD, amount: 2}, slots: [5]}"));
    }

    @Test
    void persistentData() {
        // Writes the key directly with PersistentData. The condition reads the same quest:stage
        // key and compares it as an integer.
        new PersistentData("quest", steve.getPersistentDataContainer()).setInteger(NamespacedKey.fromString("quest:stage"), 3);
        assertTrue(check("{type: has persistentdata, key: \"quest:stage\", data-type: integer, value: 3}"));
        assertFalse(check("{type: has persistentdata, key: \"quest:stage\", data-type: integer, value: 4}"));
    }

    @Test
    void experience() {
        steve.giveExpLevels(5);
        assertTrue(check("{type: has exp, experience: 5, level: true}"));
        // Steve has 5 levels, so level 5 passes and level 6 fails.
        assertFalse(check("{type: has exp, experience: 6, level: true}"));
        assertFalse(check("{type: has exp, experience: 0.5}"));
    }

    @Test
    void near() {
        assertTrue(check("{type: is near, location: {world: world, x: 3, y: 64, z: 0}, distance: 3}"));
        assertFalse(check("{type: is near, location: {world: world, x: 10, y: 64, z: 0}, distance: 3}"));
        server.addWorld(new StandInWorld("end"));
        // The end point fails because it lies in another world, even though its coordinates are
        // near the origin.
        assertFalse(check("{type: is near, location: {world: end, x: 0, y: 64, z: 0}, distance: 3}"));
    }

    @Test
    void javascript() {
        // Placeholders are resolved before the expression is evaluated, so the script compares
        // 'Steve' with 'Steve'.
        assertTrue(check("{type: javascript, expression: \"'%player_name%' == 'Steve' && 2 > 1\"}"));
        assertFalse(check("{type: javascript, expression: \"1 > 2\"}"));
    }

    @Test
    void regex() {
        assertTrue(check("{type: regex matches, input: \"%player_name%\", regex: \"St[a-z]+\"}"));
        assertFalse(check("{type: regex matches, input: \"%player_name%\", regex: \"Al.*\"}"));
    }

    @Test
    void reverse() {
        assertTrue(check("{type: has permission, permission: none.such, reverse: true}"));
        // reverse inverts the result both ways: a missing permission passes and a matching regex
        // fails.
        assertFalse(check("{type: regex matches, input: abc, regex: abc, reverse: true}"));
    }

    @Test
    void allMustPass() {
        assertFalse(use("""
                conditions:
                  a: {type: regex matches, input: a, regex: a, success-actions: {m: {type: message, message: a-ok}}}
                  b: {type: regex matches, input: a, regex: b, deny-actions: {m: {type: message, message: b-denied}}}
                deny-actions: {m: {type: message, message: denied}}
                """));
        // The order is a's success action, then b's deny action, then the container's own deny
        // action, sent because b failed.
        assertEquals(List.of("a-ok", "b-denied", "denied"), steve.getReceivedMessages());
        steve.getReceivedMessages().clear();
        assertTrue(use("""
                conditions: {a: {type: regex matches, input: a, regex: a}}
                success-actions: {m: {type: message, message: welcome}}
                """));
        // When every condition passes, the container's success actions run.
        assertEquals(List.of("welcome"), steve.getReceivedMessages());
    }

    @Test
    void minimumWithOptional() {
        String conditions = """
                minimum-conditions: %d
                conditions:
                  a: {type: regex matches, input: a, regex: a, optional: true}
                  b: {type: regex matches, input: a, regex: b, optional: true}
                  c: {type: regex matches, input: a, regex: a, optional: true}
                  d: {type: regex matches, input: a, regex: x}
                """;
        // Of the optional conditions, a and c match and b does not. The two passes meet a minimum
        // of 2 but not 3.
        assertTrue(use(conditions.formatted(2)));
        assertFalse(use(conditions.formatted(3)));
    }

    @Test
    void stopAtSuccess() {
        assertTrue(use("""
                minimum-conditions: 1
                stop-at-success: true
                conditions:
                  a: {type: regex matches, input: a, regex: a, optional: true}
                  b: {type: regex matches, input: a, regex: a, optional: true, success-actions: {m: {type: message, message: b}}}
                """));
        // Once a passes, the minimum of 1 is met and checking stops, so b's success message is
        // never sent.
        assertEquals(List.of(), steve.getReceivedMessages());
    }

    @Test
    void badConditionsAreRefused() {
        // Refused cases: an unknown type, a missing type, and has item with no item section. The
        // item manager turns the same refusal into a null result.
        assertThrows(ConfigException.class, () -> container("conditions: {a: {type: has luck}}"));
        assertThrows(ConfigException.class, () -> container("conditions: {a: {permission: x}}"));
        assertThrows(ConfigException.class, () -> container("conditions: {a: {type: has item}}"));
        assertNull(load(core.getItemManager(), "items", "bad", "id: bad\ninteract-conditions: {conditions: {a: {type: has luck}}}"));
    }
}
