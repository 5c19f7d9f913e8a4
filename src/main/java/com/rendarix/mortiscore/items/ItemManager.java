/*
 * Loads custom item definitions from YAML files in the plugin's items folder and registers them in
 * an ItemRegistry it owns. The constructor first copies the bundled default files into the data
 * folder if they are absent, then reads every file in that folder. Each file that has a material
 * becomes a CustomItem named by its lowercased base file name. The getItem and getItems overloads
 * also build items for any plugin from configuration sections or files. The static register
 * methods add items to the manager held by the MortisCore singleton.
 */
package com.rendarix.mortiscore.items;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.utils.CoreNamespacedKey;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ItemManager {

    private final MortisCore plugin;
    private final ItemRegistry registry;

    /**
     * Requires the MortisCore singleton to be set already; saving before loading ensures the
     * bundled defaults exist on disk for the first load.
     */
    public ItemManager() {
        this.plugin = MortisCore.getInstance();
        this.registry = new ItemRegistry();
        saveDefaultItems();
        loadDefaultItems();
    }

    /**
     * Only the three listed files are copied; the exists check means files already on disk,
     * including edited ones, are left untouched.
     */
    private void saveDefaultItems() {
        List<File> files = new ArrayList<>();

        files.add(new File(plugin.getDataFolder(), "items/phoenixblade.yml"));
        files.add(new File(plugin.getDataFolder(), "items/magicwand.yml"));
        files.add(new File(plugin.getDataFolder(), "items/aquaamulet.yml"));

        for (File file : files) {
            if (!file.exists()) {
                plugin.saveResource("items/" + file.getName(), false);
            }
        }
    }

    private void loadDefaultItems() {
        // Every file in the folder is read, not only the defaults, so extra files placed there are
        // loaded too; those without a top-level material are dropped without notice.
        File itemFolder = new File(plugin.getDataFolder() + "/items");
        File[] files = itemFolder.listFiles();

        // listFiles returns null when the folder is missing or unreadable, and in that case
        // nothing is registered.
        if (files == null)
            return;

        // Passing the array selects the varargs File overload, which names each item after its
        // file.
        List<CustomItem> items = getItems(plugin, files);
        for (CustomItem item : items)
            registry.register(item.getId(), item);
    }

    /**
     * Builds an item from the keys directly in section; only material is required, and a missing
     * section or material yields null. Scalar values reach the setters as raw strings, with no
     * parsing here.
     */
    public CustomItem getItem(JavaPlugin plugin, String id, ConfigurationSection section) {
        if (section == null)
            return null;

        String material = section.getString("material");
        if (material == null)
            return null;

        CustomItem item = new CustomItem(new CoreNamespacedKey(plugin, id), material);

        if (section.contains("amount"))
            item.setAmount(section.getString("amount"));
        if (section.contains("damage"))
            item.setDamage(section.getString("damage"));
        if (section.contains("custom-model-data"))
            item.setCustomModelData(section.getString("custom-model-data"));
        if (section.contains("name"))
            item.setName(section.getString("name"));
        if (section.contains("lore"))
            item.setLore(section.getStringList("lore"));
        if (section.contains("enchants"))
            item.setEnchants(section.getStringList("enchants"));
        if (section.contains("flags"))
            item.setFlags(section.getStringList("flags"));
        if (section.contains("unbreakable"))
            item.setUnbreakable(section.getString("unbreakable"));
        if (section.contains("hide-enchants"))
            item.setHideEnchants(section.getString("hide-enchants"));
        if (section.contains("hide-attributes"))
            item.setHideAttributes(section.getString("hide-attributes"));
        if (section.contains("hide-effects"))
            item.setHideEffects(section.getString("hide-effects"));
        if (section.contains("hide-unbreakable"))
            item.setHideUnbreakable(section.getString("hide-unbreakable"));
        if (section.contains("banner-patterns"))
            item.setBannerPatterns(section.getStringList("banner-patterns"));
        if (section.contains("base-color"))
            item.setBaseColor(section.getString("base-color"));
        if (section.contains("potion-effects"))
            item.setPotionEffects(section.getStringList("potion-effects"));
        if (section.contains("entity-type"))
            item.setEntityType(section.getString("entity-type"));
        if (section.contains("rgb"))
            item.setRgb(section.getString("rgb"));
        // Each singular key is checked before its plural form, so when both are present the plural
        // list is applied last; for example, persistent-string plus persistent-strings ends with
        // the list call.
        if (section.contains("persistent-string"))
            item.setPersistentStrings(Collections.singletonList(section.getString("persistent-string")));
        if (section.contains("persistent-strings"))
            item.setPersistentStrings(section.getStringList("persistent-strings"));
        if (section.contains("persistent-boolean"))
            item.setPersistentBooleans(Collections.singletonList(section.getString("persistent-boolean")));
        if (section.contains("persistent-booleans"))
            item.setPersistentBooleans(section.getStringList("persistent-booleans"));
        if (section.contains("persistent-int"))
            item.setPersistentIntegers(Collections.singletonList(section.getString("persistent-int")));
        if (section.contains("persistent-ints"))
            item.setPersistentIntegers(section.getStringList("persistent-ints"));
        if (section.contains("persistent-double"))
            item.setPersistentDoubles(Collections.singletonList(section.getString("persistent-double")));
        if (section.contains("persistent-doubles"))
            item.setPersistentDoubles(section.getStringList("persistent-doubles"));
        if (section.contains("nbt-string"))
            item.setNbtStrings(Collections.singletonList(section.getString("nbt-string")));
        if (section.contains("nbt-strings"))
            item.setNbtStrings(section.getStringList("nbt-strings"));
        if (section.contains("nbt-boolean"))
            item.setNbtBooleans(Collections.singletonList(section.getString("nbt-boolean")));
        if (section.contains("nbt-booleans"))
            item.setNbtBooleans(section.getStringList("nbt-booleans"));
        if (section.contains("nbt-int"))
            item.setNbtIntegers(Collections.singletonList(section.getString("nbt-int")));
        if (section.contains("nbt-ints"))
            item.setNbtIntegers(section.getStringList("nbt-ints"));
        if (section.contains("nbt-double"))
            item.setNbtDoubles(Collections.singletonList(section.getString("nbt-double")));
        if (section.contains("nbt-doubles"))
            item.setNbtDoubles(section.getStringList("nbt-doubles"));

        return item;
    }

    /**
     * Treats each direct child section of items as one item named by its key. Children that are
     * not sections, or that have no material, are skipped. A null parent returns null rather than
     * an empty list.
     */
    public List<CustomItem> getItems(JavaPlugin plugin, ConfigurationSection items) {
        if (items == null)
            return null;

        List<CustomItem> itemList = new ArrayList<>();

        for (String key : items.getKeys(false)) {
            ConfigurationSection section = items.getConfigurationSection(key);
            if (section == null)
                continue;

            CustomItem item = getItem(plugin, section.getName(), section);
            if (item == null)
                continue;

            itemList.add(item);
        }

        return itemList;
    }


    /**
     * The file's top-level keys form the item, and its id is the file name up to the first dot.
     */
    public CustomItem getItem(JavaPlugin plugin, File file) {
        return getItem(plugin, getFileName(file), YamlConfiguration.loadConfiguration(file));
    }

    public List<CustomItem> getItems(JavaPlugin plugin, File... files) {
        List<CustomItem> items = new ArrayList<>();

        for (File file : files) {
            CustomItem item = getItem(plugin, file);

            if (item != null)
                items.add(item);
        }

        return items;
    }

    public String getFileName(File file) {
        // Cuts at the first dot and lowercases, so PhoenixBlade.yml gives phoenixblade and a.b.yml
        // gives a.
        return file.getName().split("\\.")[0].toLowerCase(Locale.ROOT);
    }

    /**
     * These static shortcuts reach the registry through the MortisCore singleton's item manager,
     * so they work only once that manager exists.
     */
    public static void register(CoreNamespacedKey key, CustomItem item) {
        MortisCore.getInstance().getItemManager().getRegistry().register(key, item);
    }

    public static void register(String id, CustomItem item) {
        MortisCore.getInstance().getItemManager().getRegistry().register(id, item);
    }

    public MortisCore getPlugin() {
        return plugin;
    }

    public ItemRegistry getRegistry() {
        return registry;
    }
}
