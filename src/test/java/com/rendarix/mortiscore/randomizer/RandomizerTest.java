/*
 * Checks weighted random selection built from YAML: rolls, chances, nested object groups, entries
 * without a chance, and malformed entries that are rejected. The core's RandomizerManager builds
 * the randomizers, either of custom items or of strings read from each entry's name field. The
 * statistical assertions use wide bounds over many draws.
 */
package com.rendarix.mortiscore.randomizer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rendarix.mortiscore.PluginTest;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.placeholders.Placeholder;

import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class RandomizerTest extends PluginTest {

    static YamlConfiguration yaml(String text) throws Exception {
        YamlConfiguration section = new YamlConfiguration();
        section.loadFromString(text);
        return section;
    }

    static Randomizer<String> names(String text) throws Exception {
        // The mapper reads each entry's name field, so a randomizer of strings holds those names.
        return core.getRandomizerManager().getRandomizer(yaml(text), section -> section.getString("name"));
    }

    @Test
    void dropsRollTheirChancesAndNestedObjects() throws Exception {
        // Each of the 3 rolls can drop the dirt, whose chance is 0, and the bag, whose chance is
        // 50. The bag's nested objects drop together, giving one diamond and one coal of 2 each
        // time.
        Randomizer<CustomItem> drops = core.getRandomizerManager().getCustomItemRandomizer(plugin, yaml(String.join("\n",
                "rolls: 3",
                "dirt: {chance: 0, material: DIRT}",
                "bag:",
                "  chance: 50",
                "  objects:",
                "    gem: {material: DIAMOND}",
                "    coal: {material: COAL, amount: 2}")));
        int gems = 0;
        for (int i = 0; i < 400; i++) {
            List<Material> materials = drops.getRandom().stream().map(item -> item.getItem(new Placeholder()).getType()).toList();
            int rolledGems = Collections.frequency(materials, Material.DIAMOND);
            assertEquals(rolledGems, Collections.frequency(materials, Material.COAL));
            // Every item that drops is a diamond or coal from the bag, so the list is exactly
            // twice the number of bags.
            assertEquals(rolledGems * 2, materials.size());
            gems += rolledGems;
        }
        // With 400 draws of 3 rolls at 50%, about 600 bags are expected, and 500 to 700 are
        // accepted.
        assertTrue(gems > 500 && gems < 700, "a bag in half of 1200 rolls, got " + gems);
    }

    @Test
    void weighsSinglePicksAndLetsConstantsWin() throws Exception {
        Randomizer<String> weighted = names("a: {chance: 25, name: a}\nb: {chance: 75, name: b}\n");
        int a = 0;
        for (int i = 0; i < 4000; i++) {
            if (weighted.getSingleRandom().equals("a")) a++;
        }
        // A weight of 25 out of 25 + 75 is a quarter of 4000 picks, which is 1000. The test
        // accepts 800 to 1200.
        assertTrue(a > 800 && a < 1200, "a weighs a quarter, got " + a + " of 4000");

        Randomizer<String> constant = names("a: {chance: 25, name: a}\nc: {name: c}\nd: {chance: 100, name: d}\n");
        for (int i = 0; i < 20; i++) {
            // getRandom returns c, which has no chance, and d, at 100, every time. The 25% entry a
            // never appears beside them.
            assertEquals(List.of("c", "d"), constant.getRandom());
            assertTrue(List.of("c", "d").contains(constant.getSingleRandom()));
        }

        // An entry that is not a section, and an objects value that is not a section, each throw
        // ConfigException.
        assertThrows(ConfigException.class, () -> names("a: 5\n"));
        assertThrows(ConfigException.class, () -> names("a: {objects: 5}\n"));
    }
}
