/*
 * Builds custom blocks from configuration sections and keeps them in a key registry. A section
 * either references an existing block or describes a new core block. A reference resolves to an
 * ItemsAdder block or to a copy of a block already registered. In a new core block the id,
 * material, detector tag, item and drops are each optional and set only when their key is present.
 * Creating the manager also registers the block listener with the server.
 */
package com.rendarix.mortiscore.blocks.manager;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.blocks.CoreBlock;
import com.rendarix.mortiscore.blocks.CustomBlock;
import com.rendarix.mortiscore.blocks.addons.ItemsAdderAddon;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.managers.RegistryManager;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderMaterial;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderString;
import com.rendarix.mortiscore.utils.Key;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
public class BlockManager extends RegistryManager<CustomBlock> {

    /**
     * Lombok's class-level Getter exposes this as getRegistry, which BlockListener scans on each
     * event.
     */
    private final BlockRegistry registry = new BlockRegistry();

    @Getter
    private final MortisCore core;

    public BlockManager(MortisCore core) {
        super(core, CustomBlock.class);
        this.core = core;
        // Registering in the constructor makes the listener active as soon as the manager exists.
        Bukkit.getServer().getPluginManager().registerEvents(new BlockListener(this), core);
    }

    @Override
    protected CustomBlock getObjectAbstract(JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        // A reference short-circuits the rest: any other keys in the same section are then
        // ignored.
        if(section.contains("reference")) {
            return getReferencedBlock(section, section.getString("reference"));
        }

        CoreBlock coreBlock;
        // Without an id, the core block is built from the plugin alone.
        if(section.contains("id")){
            String id = ConfigException.requireNonNull(section, section.getString("id"));
            coreBlock = new CoreBlock(plugin, id);
        } else {
            coreBlock = new CoreBlock(plugin);
        }
        if(section.contains("material")) {
            String material = ConfigException.requireNonNull(section, section.getString("material"));
            coreBlock.setPlaceholderMaterial(new PlaceholderMaterial(material));
        }

        if(section.contains("detector")) {
            String tag = ConfigException.requireNonNull(section, section.getString("detector"));
            coreBlock.setPlaceholderDetector(new PlaceholderString(tag));
        }

        // The item and drops sections are handed to the core's item and randomizer managers, so
        // those must be reachable from the core whenever a block with these keys is loaded.
        if(section.contains("item")) {
            ConfigurationSection itemSection = ConfigException.requireNonNull(section, section.getConfigurationSection("item"));
            coreBlock.setCustomItem(core.getItemManager().getObject(plugin, itemSection));
        }

        if(section.contains("drops")) {
            ConfigurationSection dropsSection = ConfigException.requireNonNull(section, section.getConfigurationSection("drops"));
            coreBlock.setCustomDrops(core.getRandomizerManager().getCustomItemRandomizer(plugin, dropsSection));
        }
        return coreBlock;
    }

    private CustomBlock getReferencedBlock(ConfigurationSection section, String reference) throws ConfigException {
        Key key = ConfigException.requireNonNull(section, Key.fromString(reference));
        String subNamespace = key.getSubNamespace();
        // Only the itemsadder sub-namespace, in any letter case, is handled specially; any other
        // sub-namespace, or none, falls through to the registry lookup with the whole key.
        if(subNamespace != null) {
            String id = key.getId();
            if(subNamespace.equalsIgnoreCase("itemsadder")) {
                // The ItemsAdder block is looked up by the id part alone and wrapped in an addon
                // that keeps the full key.
                dev.lone.itemsadder.api.CustomBlock block = ConfigException.requireNonNull(section, dev.lone.itemsadder.api.CustomBlock.getInstance(id));
                return new ItemsAdderAddon(key, block);
            }
        }

        // The referenced block must already be in the registry, so a section can only reference a
        // block that was registered before it is loaded.
        CustomBlock referencedBlock = ConfigException.requireNonNull(section, registry.getObject(key));
        // Returns a clone, a separate object from the registered entry, instead of that entry
        // itself.
        return (CustomBlock) referencedBlock.clone();
    }
}
