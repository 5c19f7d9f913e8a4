/*
 * A configurable mob built from a placeholder-driven entity type, plus an optional detector
 * string, an optional display name and optional random custom drops. spawn writes the detector
 * into the entity's persistent data, and isMob later reads it back; without a detector, isMob
 * matches on entity type alone. Every drop path prefers the custom drops when they are set, and
 * otherwise falls back to the LootContext-based entity drops. setPlaceholder pushes one
 * placeholder into every part. clone deep-copies those parts under a fresh random key.
 */
package com.rendarix.mortiscore.mobs;

import com.rendarix.mortiscore.data.mortiscore.DetectorPersistentData;
import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderComponent;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderEnum;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderString;
import com.rendarix.mortiscore.randomizer.Randomizer;
import com.rendarix.mortiscore.utils.Key;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.loot.LootContext;
import org.bukkit.plugin.java.JavaPlugin;

@Getter @Setter
public class CoreMob extends CustomMob {
    /**
     * Used only by getRandomLocation.
     */
    private final Random random = new Random();

    private JavaPlugin plugin;

    private Key key;
    private PlaceholderEnum<EntityType> placeholderType;
    private PlaceholderString placeholderDetector;
    private PlaceholderComponent placeholderName;
    private Randomizer<CustomItem> customDrops;

    /**
     * Each mob made this way gets a unique random id for its key.
     */
    public CoreMob(JavaPlugin plugin) {
        this(plugin, UUID.randomUUID().toString());
    }

    public CoreMob(JavaPlugin plugin, String id) {
        this.plugin = plugin;
        this.key = new Key(plugin, id);
        // Defaults to a zombie, so placeholderType is non-null after any constructor.
        this.placeholderType = new PlaceholderEnum<>(EntityType.ZOMBIE);
    }

    public CoreMob(JavaPlugin plugin, String id, EntityType type) {
        this.plugin = plugin;
        this.key = new Key(plugin, id);
        this.placeholderType = new PlaceholderEnum<>(type);
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        // placeholderType is set unconditionally because every constructor creates it; the other
        // parts are optional and null-checked.
        this.placeholderType.setPlaceholder(placeholder);
        if (this.placeholderDetector != null) {
            this.placeholderDetector.setPlaceholder(placeholder);
        }
        if (this.placeholderName != null) {
            this.placeholderName.setPlaceholder(placeholder);
        }
        if (this.customDrops != null) {
            // Every possible drop receives the placeholder, not only the ones a later roll happens
            // to pick.
            for (CustomItem drop : this.customDrops.getObjects()) {
                drop.setPlaceholder(placeholder);
            }
        }
    }

    @Override
    public Entity spawn(Location location, Placeholder placeholder) {
        Entity entity = location.getWorld().spawnEntity(location, this.placeholderType.getObject(placeholder));
        if (this.placeholderDetector != null) {
            DetectorPersistentData data = new DetectorPersistentData(this.plugin, entity.getPersistentDataContainer());
            // Tags the entity with the resolved detector value, so isMob can later tell this mob
            // apart from plain entities of the same type.
            data.create(this.placeholderDetector.getObject(placeholder));
        }
        if (this.placeholderName != null) {
            entity.customName(this.placeholderName.getObject(placeholder));
            entity.setCustomNameVisible(true);
        }
        return entity;
    }

    @Override
    public boolean isMob(Entity entity, Placeholder placeholder) {
        // A detector, when set, takes precedence over type matching; without one, every entity of
        // the resolved type matches, such as every zombie under the default type.
        if (this.placeholderDetector != null) {
            DetectorPersistentData data = new DetectorPersistentData(this.plugin, entity.getPersistentDataContainer());
            return this.placeholderDetector.getObject(placeholder).equals(data.getDetector());
        }
        return this.getPlaceholderType().getObject(placeholder).equals(entity.getType());
    }

    @Override
    public List<ItemStack> getDrops(Entity entity, Placeholder placeholder) {
        // All four getDrops overloads follow the same rule: custom drops win, and the entity,
        // location or context argument is then ignored.
        if (this.customDrops != null) {
            return this.getItemDrops(placeholder);
        }
        return this.getEntityDrops(entity, placeholder);
    }

    @Override
    public List<ItemStack> getDrops(Location location, Placeholder placeholder) {
        if (this.customDrops != null) {
            return this.getItemDrops(placeholder);
        }
        return this.getEntityDrops(location, placeholder);
    }

    @Override
    public List<ItemStack> getDrops(Placeholder placeholder) {
        if (this.customDrops != null) {
            return this.getItemDrops(placeholder);
        }
        return this.getEntityDrops(placeholder);
    }

    @Override
    public List<ItemStack> getDrops(LootContext context, Placeholder placeholder) {
        if (this.customDrops != null) {
            return this.getItemDrops(placeholder);
        }
        return this.getEntityDrops(context, placeholder);
    }

    private Location getRandomLocation() {
        List<World> worlds = Bukkit.getWorlds();
        // Picks a loaded world uniformly at random; nextInt(0, size) throws
        // IllegalArgumentException if no worlds are loaded.
        World world = worlds.get(this.random.nextInt(0, worlds.size()));
        // x and z fall in [0, 1), so the location lies in the block column at the origin. y runs
        // from the world's minimum height up to, but not including, its maximum; for example,
        // bounds of -64 and 320 give -64 to 319.
        double x = this.random.nextDouble();
        double y = this.random.nextInt(world.getMinHeight(), world.getMaxHeight());
        double z = this.random.nextDouble();
        return new Location(world, x, y, z);
    }

    public List<ItemStack> getEntityDrops(Placeholder placeholder) {
        return this.getEntityDrops(this.getRandomLocation(), placeholder);
    }

    public List<ItemStack> getEntityDrops(Entity entity, Placeholder placeholder) {
        // Builds a loot context at the entity's location, with that entity as the looted one.
        return this.getEntityDrops(new LootContext.Builder(entity.getLocation()).lootedEntity(entity).build(), placeholder);
    }

    public List<ItemStack> getEntityDrops(Location location, Placeholder placeholder) {
        // This context carries only a location, with no looted entity.
        return this.getEntityDrops(new LootContext.Builder(location).build(), placeholder);
    }

    public List<ItemStack> getEntityDrops(LootContext context, Placeholder placeholder) {
        return null;
    }

    public List<ItemStack> getItemDrops(Placeholder placeholder) {
        if (this.customDrops == null) {
            return null;
        }
        List<ItemStack> drops = new ArrayList<>();
        // getRandom is called afresh here, so two calls can return different item lists.
        for (CustomItem customDrop : this.getCustomItemDrops()) {
            // Each item is built against the placeholder at the time of the call.
            drops.add(customDrop.getItem(placeholder));
        }
        return drops;
    }

    public List<CustomItem> getCustomItemDrops() {
        if (this.customDrops == null) {
            return null;
        }

        return this.customDrops.getRandom();
    }

    private void drop(Location location, List<ItemStack> drops) {
        for (ItemStack item : drops) {
            location.getWorld().dropItemNaturally(location, item);
        }
    }

    @Override
    public void drop(Location location, Placeholder placeholder) {
        if (this.customDrops != null) {
            // Every item in the chosen list is dropped naturally at the given location in that
            // location's world.
            this.drop(location, this.getItemDrops(placeholder));
        } else {
            this.drop(location, this.getEntityDrops(location, placeholder));
        }
    }

    @Override
    public CoreMob clone() {
        CoreMob clone = (CoreMob) super.clone();
        // The plugin reference is shared between the copies rather than copied.
        clone.plugin = this.plugin;
        // A clone never keeps the original's id; it always gets a new random key, so the two count
        // as distinct mobs.
        clone.key = new Key(this.plugin, UUID.randomUUID().toString());
        // The placeholder parts are cloned so that setPlaceholder on the clone leaves the
        // original's values untouched.
        clone.placeholderType = (PlaceholderEnum<EntityType>) this.placeholderType.clone();
        if (this.placeholderDetector != null) {
            clone.placeholderDetector = (PlaceholderString) this.placeholderDetector.clone();
        }
        if (this.placeholderName != null) {
            clone.placeholderName = (PlaceholderComponent) this.placeholderName.clone();
        }
        if (this.customDrops != null) {
            clone.customDrops = this.customDrops.clone();
        }
        return clone;
    }
}
