/*
 * Turns a ConfigurationSection tree into a Randomizer. The optional "rolls" key sets the roll
 * count, and every other key must be a child section describing one entry. A child with an
 * "objects" section is parsed recursively into a nested Randomizer. Any other child is converted
 * by the supplied function. The typed helpers pass functions that look objects up through the
 * core's item, block, mob or menu manager for the given plugin.
 */
package com.rendarix.mortiscore.randomizer.manager;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.blocks.CustomBlock;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.menus.CustomMenu;
import com.rendarix.mortiscore.mobs.CustomMob;
import com.rendarix.mortiscore.randomizer.Randomizer;

import lombok.Getter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
public class RandomizerManager {

    private final MortisCore core;

    public RandomizerManager(MortisCore core) {
        this.core = core;
    }

    public <V> Randomizer<V> getRandomizer(ConfigurationSection root, RandomizerFunction<ConfigurationSection, V> fun) throws ConfigException {
        Randomizer<V> randomizer = new Randomizer<>();
        // rolls applies only to this level. A nested "objects" section reads its own rolls key, if
        // present.
        if(root.contains("rolls"))
            randomizer.setRolls(root.getInt("rolls"));
        for(String id : root.getKeys(false)) {
            if(id.equals("rolls"))
                continue;
            ConfigurationSection section = root.getConfigurationSection(id);
            // Any key whose value is not a section, such as a plain scalar, aborts parsing of the
            // whole tree.
            if(section == null)
                throw new ConfigException(root,"Invalid Randomizer");
            double chance;
            if(section.contains("chance"))
                chance = section.getDouble("chance");
            else
                chance = 100;

            // an "objects" section is a nested randomizer
            if(section.contains("objects")) {
                ConfigurationSection objects = section.getConfigurationSection("objects");
                if(objects == null)
                    throw new ConfigException(section,"Invalid Object");
                // Nesting can go to any depth, and each level becomes a RandomizerSelf entry that
                // carries its parent-level chance.
                Randomizer<V> sub = getRandomizer(objects, fun);
                randomizer.addEntry(chance,sub);
            } else
                randomizer.addEntry(chance, fun.apply(section));
        }
        return randomizer;
    }

    public Randomizer<CustomItem> getCustomItemRandomizer(JavaPlugin plugin, ConfigurationSection root) throws ConfigException {
        return getRandomizer(root, section -> core.getItemManager().getObject(plugin, section));
    }
    public Randomizer<CustomBlock> getCustomBlockRandomizer(JavaPlugin plugin, ConfigurationSection root) throws ConfigException {
        return getRandomizer(root, section -> core.getBlockManager().getObject(plugin, section));
    }
    public Randomizer<CustomMob> getCustomMobRandomizer(JavaPlugin plugin, ConfigurationSection root) throws ConfigException {
        return getRandomizer(root, section -> core.getMobManager().getObject(plugin, section));
    }
    public Randomizer<CustomMenu> getMenuRandomizer(JavaPlugin plugin, ConfigurationSection root) throws ConfigException {
        return getRandomizer(root, section -> core.getMenuManager().getObject(plugin, section));
    }


}
