/*
 * Turns configuration sections into CustomMob objects for the registry-based manager and, on
 * construction, registers the listener that dispatches entity events to matching mobs. A section
 * with a "reference" key yields a clone of an already registered mob. Any other section builds a
 * CoreMob whose optional keys (type, detector, name, drops) each set one property. Each value read
 * under a present key is passed through ConfigException.requireNonNull before use.
 */
package com.rendarix.mortiscore.mobs.manager;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.managers.RegistryManager;
import com.rendarix.mortiscore.mobs.CoreMob;
import com.rendarix.mortiscore.mobs.CustomMob;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderComponent;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderEnum;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderString;
import com.rendarix.mortiscore.utils.Key;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.EntityType;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Manager for handling custom mobs loading and retrieval.
 */
@Getter
public class MobManager extends RegistryManager<CustomMob> {

    /**
     * Holds the loaded mobs by Key; reference lookups read from it, so a referenced mob has to be
     * registered before the section that references it is loaded.
     */
    private final MobRegistry registry = new MobRegistry();
    private final MortisCore core;

    /**
     * Constructs a new MobManager instance with the provided MortisCore instance.
     * Initializes the registry and sets up the object manager.
     *
     * @param core The MortisCore instance to use.
     */
    public MobManager(MortisCore core) {
        super(core, CustomMob.class);
        this.core = core;
        // Each manager instance registers its own MobListener, which reads this registry through
        // getRegistry on every event.
        Bukkit.getServer().getPluginManager().registerEvents(new MobListener(this), core);
    }

    @Override
    protected CustomMob getObjectAbstract(JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        // A reference short-circuits loading: id, type, detector, name and drops in the same
        // section are ignored, and a clone is returned instead of the registered instance.
        if (section.contains("reference")) {
            // The raw string, the parsed key and the registry lookup are each checked for null in
            // turn.
            String rawReference = ConfigException.requireNonNull(section, section.getString("reference"));

            Key reference = ConfigException.requireNonNull(section, Key.fromString(rawReference));

            CustomMob referencedMob = ConfigException.requireNonNull(section, registry.getObject(reference));

            return (CustomMob) referencedMob.clone();
        }

        CoreMob coreMob;

        // Without an id the plugin-only CoreMob constructor is used.
        if (section.contains("id")) {
            String id = ConfigException.requireNonNull(section, section.getString("id"));
            coreMob = new CoreMob(plugin, id);
        } else {
            coreMob = new CoreMob(plugin);
        }

        if (section.contains("type")) {
            String type = ConfigException.requireNonNull(section, section.getString("type"));
            coreMob.setPlaceholderType(new PlaceholderEnum<>(type, EntityType.class));
        }

        if (section.contains("detector")) {
            String detector = ConfigException.requireNonNull(section, section.getString("detector"));
            coreMob.setPlaceholderDetector(new PlaceholderString(detector));
        }

        if (section.contains("name")) {
            String name = ConfigException.requireNonNull(section, section.getString("name"));
            coreMob.setPlaceholderName(new PlaceholderComponent(name));
        }

        // The drops subsection becomes a randomizer used as custom drops; a mob loaded without
        // this key keeps vanilla drops in MobListener.
        if (section.contains("drops")) {
            ConfigurationSection dropsSection = ConfigException.requireNonNull(section, section.getConfigurationSection("drops"));
            coreMob.setCustomDrops(
                    core.getRandomizerManager()
                            .getCustomItemRandomizer(plugin, dropsSection)
            );
        }

        return coreMob;
    }
}
