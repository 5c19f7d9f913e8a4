/*
 * Checks how the item manager turns YAML sections into custom items. Each supported key is applied
 * to the built ItemStack, and placeholders are filled from the player. Sections in one file are
 * ordered by priority. A "reference" entry copies either another registered item or an item from
 * an addon, chosen by its prefix. The last test covers cloning, and property checks against stacks
 * whose meta lacks the relevant data.
 */
package com.rendarix.mortiscore.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cryptomorin.xseries.XEnchantment;
import com.rendarix.mortiscore.PluginTest;
import com.rendarix.mortiscore.items.properties.CustomModelDataProperty;
import com.rendarix.mortiscore.items.properties.lore.LoreProperty;
import com.rendarix.mortiscore.items.properties.material.MaterialProperty;
import com.rendarix.mortiscore.items.properties.meta.ColorProperty;
import com.rendarix.mortiscore.items.properties.meta.EntityTypeProperty;
import com.rendarix.mortiscore.items.properties.persistentdata.PersistentDataProperty;
import com.rendarix.mortiscore.items.properties.persistentdata.PersistentObject;
import com.rendarix.mortiscore.items.properties.persistentdata.PlaceholderPersistentObject;
import com.rendarix.mortiscore.items.properties.persistentdata.PlaceholderPersistentObjectList;
import com.rendarix.mortiscore.placeholders.Placeholder;

import dev.lone.itemsadder.api.CustomStack;

import java.util.List;
import java.util.Set;

import me.arcaniax.hdb.api.HeadDatabaseAPI;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Axolotl;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ArmorMeta;
import org.bukkit.inventory.meta.AxolotlBucketMeta;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.BlockDataMeta;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import standin.MemoryExecutableItems;
import standin.StandInPlayer;

class ItemTest extends PluginTest {

    /**
     * Loads one section under the given name into the test plugin's "items" category; the
     * missing-reference case expects null here.
     */
    private static CustomItem item(String name, String yaml) {
        return load(core.getItemManager(), "items", name, yaml);
    }

    /**
     * Drops formatting so names and lore compare as plain strings.
     */
    private static String plain(net.kyori.adventure.text.Component component) {
        return PlainTextComponentSerializer.plainText().serialize(component);
    }

    @Test
    void buildsEveryPropertyFromYaml() {
        StandInPlayer steve = server.join("Steve");
        // The Placeholder carries Steve, so %player_name% in the name, lore and persistent data
        // resolves to "Steve".
        Placeholder placeholder = new Placeholder(steve);
        ItemStack sword = item("sword", """
                id: sword
                material: DIAMOND_SWORD
                name: "&c%player_name%'s Blade"
                lore: ["&7Sharp", "&7Owned by %player_name%"]
                enchants: ["sharpness:5"]
                glow: true
                unbreakable: true
                flags: [HIDE_DYE]
                hide-attributes: true
                hide-enchants: true
                hide-unbreakable: true
                custom-model-data: 7
                durability: 10
                persistent-data:
                  owner:
                    key: "testplugin:owner"
                    type: string
                    value: "%player_name%"
                  level:
                    key: "testplugin:level"
                    type: integer
                    value: "3"
                """).getItem(placeholder);
        ItemMeta meta = sword.getItemMeta();
        assertEquals(Material.DIAMOND_SWORD, sword.getType());
        // "&c" is a colour code and leaves no text behind, so only "Steve's Blade" remains.
        assertEquals("Steve's Blade", plain(meta.displayName()));
        assertEquals(List.of("Sharp", "Owned by Steve"), meta.lore().stream().map(ItemTest::plain).toList());
        // "sharpness:5" gives the enchantment key and its level.
        assertEquals(5, meta.getEnchantLevel(Enchantment.getByKey(NamespacedKey.minecraft("sharpness"))));
        // glow: true shows up as an added LUCK_OF_THE_SEA enchantment.
        assertTrue(meta.hasEnchant(XEnchantment.LUCK_OF_THE_SEA.getEnchant()));
        assertTrue(meta.isUnbreakable());
        // The explicit HIDE_DYE plus the three hide-* switches give four flags in all.
        assertEquals(Set.of(ItemFlag.HIDE_DYE, ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_ENCHANTS, ItemFlag.HIDE_UNBREAKABLE), meta.getItemFlags());
        assertEquals(7, meta.getCustomModelData());
        // durability: 10 becomes a damage value of 10.
        assertEquals(10, ((Damageable) meta).getDamage());
        assertEquals("Steve", meta.getPersistentDataContainer().get(new NamespacedKey("testplugin", "owner"), PersistentDataType.STRING));
        // The "integer" type turns the string "3" into the int 3.
        assertEquals(3, meta.getPersistentDataContainer().get(new NamespacedKey("testplugin", "level"), PersistentDataType.INTEGER));

        // rgb is red,green,blue; "SPEED:200:1" gives a SPEED effect lasting 200 ticks, and its
        // third field is not checked here.
        ItemStack potion = item("potion", "material: POTION\namount: 2\nrgb: \"255,0,0\"\npotion-effects: [\"SPEED:200:1\"]").getItem(placeholder);
        PotionMeta potionMeta = (PotionMeta) potion.getItemMeta();
        assertEquals(2, potion.getAmount());
        assertEquals(Color.fromRGB(255, 0, 0), potionMeta.getColor());
        assertEquals(PotionEffectType.SPEED, potionMeta.getCustomEffects().get(0).getType());
        assertEquals(200, potionMeta.getCustomEffects().get(0).getDuration());

        ItemStack banner = item("banner", "material: WHITE_BANNER\nbanner-patterns: [\"RED:STRIPE_TOP\"]").getItem(placeholder);
        // Banner patterns are written as colour:pattern.
        assertEquals(List.of(new Pattern(DyeColor.RED, PatternType.STRIPE_TOP)), ((BannerMeta) banner.getItemMeta()).getPatterns());
        ItemStack bucket = item("bucket", "material: AXOLOTL_BUCKET\naxolotl: blue").getItem(placeholder);
        assertEquals(Axolotl.Variant.BLUE, ((AxolotlBucketMeta) bucket.getItemMeta()).getVariant());
        ItemStack spawner = item("spawner", "material: SPAWNER\nentity: zombie").getItem(placeholder);
        assertEquals(EntityType.ZOMBIE, ((CreatureSpawner) ((BlockStateMeta) spawner.getItemMeta()).getBlockState()).getSpawnedType());
        // The expected stack is built by hand with the same block data, so the two whole stacks
        // can be compared.
        ItemStack stairs = item("stairs", "material: OAK_STAIRS\nblock-data: \"minecraft:oak_stairs[facing=north]\"").getItem(placeholder);
        ItemStack north = new ItemStack(Material.OAK_STAIRS);
        BlockDataMeta northMeta = (BlockDataMeta) north.getItemMeta();
        northMeta.setBlockData(Bukkit.createBlockData("minecraft:oak_stairs[facing=north]"));
        north.setItemMeta(northMeta);
        assertEquals(north, stairs);
        ItemStack armor = item("armor", "material: DIAMOND_CHESTPLATE\ntrims: \"gold:coast\"").getItem(placeholder);
        // trims is written as material:pattern, and only the material is checked.
        assertEquals("minecraft:gold", ((ArmorMeta) armor.getItemMeta()).getTrim().getMaterial().getKey().toString());
    }

    @Test
    void loadsTheSectionsOfOneFileSkippingPlainValues() throws Exception {
        YamlConfiguration file = new YamlConfiguration();
        // "version: 2" is a plain value, not a section, so it is skipped; the two items are
        // written as last, then first.
        file.loadFromString("version: 2\nlast: {id: last, material: DIRT, priority: low}\nfirst: {id: first, material: STONE, priority: high}\n");
        // Items are returned by priority, high before low, so "first" comes ahead of "last" though
        // it is written second.
        assertEquals(List.of("first", "last"), core.getItemManager().getObjects(plugin, file).stream().map(item -> item.getKey().getId()).toList());
    }

    @Test
    void referencesRegisteredItem() {
        CustomItem ruby = item("ruby", "id: ruby\nmaterial: EMERALD\nname: \"&cRuby\"");
        // A reference is namespace:id; the copy builds an equal stack but keeps a key of its own.
        CustomItem copy = item("copy", "reference: testplugin:ruby");
        assertEquals(ruby.getItem(new Placeholder()), copy.getItem(new Placeholder()));
        assertNotEquals(ruby.getKey(), copy.getKey());
        // A reference to an id that was never registered gives no item.
        assertNull(item("missing", "reference: testplugin:nothing"));
    }

    @Test
    void referencesAddonItems() {
        Placeholder placeholder = new Placeholder(server.join("Alex"));
        ItemStack head = named(Material.PLAYER_HEAD, "Dragon head");
        // Registers the head under an id so the hdb: reference can resolve it.
        HeadDatabaseAPI.register("7129", head);
        // The segment after the namespace picks the source (hdb, itemsadder or executableitems),
        // followed by that source's id.
        CustomItem hdb = item("head", "reference: testplugin:hdb:7129");
        assertEquals(head, hdb.getItem(placeholder));

        ItemStack iaRuby = named(Material.EMERALD, "IA ruby");
        CustomStack.register("ruby", iaRuby);
        CustomItem ia = item("ia", "reference: testplugin:itemsadder:ruby");
        // isItem matches the stack registered under the ItemsAdder id and rejects the head.
        assertTrue(ia.isItem(iaRuby, placeholder));
        assertFalse(ia.isItem(head, placeholder));

        ItemStack blade = named(Material.IRON_SWORD, "EI blade");
        MemoryExecutableItems.register("blade", blade);
        CustomItem ei = item("ei", "reference: testplugin:executableitems:blade");
        assertEquals(blade, ei.getItem(placeholder));
        assertTrue(ei.isItem(blade, placeholder));
    }

    @Test
    void clonesAndChecksWithoutCrashing() {
        CoreItem gem = (CoreItem) item("gem", "id: gem\nmaterial: EMERALD");
        // Only the clone gets the new material, so gem still builds EMERALD.
        gem.clone().addProperty(new MaterialProperty(core, Material.DIAMOND));
        assertEquals(Material.EMERALD, gem.getItem(new Placeholder()).getType());
        // With a Placeholder that holds no player, "material: hand" gives COBBLESTONE.
        assertEquals(Material.COBBLESTONE, item("slot", "material: hand").getItem(new Placeholder()).getType());

        ItemStack stone = new ItemStack(Material.STONE);
        // A plain stone has no model data and no lore, so both checks return false.
        assertFalse(new CustomModelDataProperty(7).hasProperty(stone, false, new Placeholder()));
        assertFalse(new LoreProperty(List.of(Component.text("Sharp"))).hasProperty(stone, false, new Placeholder()));
        // Chest meta holds no spawner entity, so the entity check fails, while filled-map meta
        // accepts a colour.
        assertFalse(new EntityTypeProperty(EntityType.ZOMBIE).isProperty(new ItemStack(Material.CHEST).getItemMeta()));
        assertTrue(new ColorProperty(Color.fromRGB(255, 0, 0)).isProperty(new ItemStack(Material.FILLED_MAP).getItemMeta()));

        PersistentObject level = new PersistentObject(new NamespacedKey("testplugin", "level"), PersistentDataType.INTEGER, "3");
        // A PersistentObject, wrapped for placeholders and cloned, resolves back to an equal
        // object.
        assertEquals(level, new PlaceholderPersistentObject(level).clone().getObject(new Placeholder()));
        // setProperty writes onto the given stack, so the stone itself carries the value
        // afterwards.
        new PersistentDataProperty(new PlaceholderPersistentObjectList(List.of(level))).clone().setProperty(stone, new Placeholder());
        assertEquals(3, stone.getItemMeta().getPersistentDataContainer().get(level.getKey(), PersistentDataType.INTEGER));
    }

    /**
     * Gives a stack a display name, so registered addon items differ from plain stacks of the same
     * material in equality checks.
     */
    private static ItemStack named(Material material, String name) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        meta.displayName(net.kyori.adventure.text.Component.text(name));
        item.setItemMeta(meta);
        return item;
    }
}
