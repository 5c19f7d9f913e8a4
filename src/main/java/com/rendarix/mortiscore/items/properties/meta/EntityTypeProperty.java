/*
 * Sets and checks which entity type a spawner item spawns. The type is held in a PlaceholderEnum
 * of EntityType, built from a value or from the configuration section's string. It is resolved
 * against a Placeholder at each set or check. setProperty and hasProperty reach the spawner
 * through the item's BlockStateMeta and cast its block state to CreatureSpawner; when setting,
 * they write the state back. Both therefore need meta that passes isProperty.
 */
package com.rendarix.mortiscore.items.properties.meta;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.items.properties.Property;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderEnum;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class EntityTypeProperty extends Property {

    /**
     * Each clone gets its own copy of this holder, so setPlaceholder on a clone leaves this
     * property unchanged.
     */
    @Getter
    @Setter
    private PlaceholderEnum<EntityType> placeholderType;

    public EntityTypeProperty(EntityType entity) {
        this.placeholderType = new PlaceholderEnum<>(entity);
    }

    public EntityTypeProperty(String id, MortisCore core, JavaPlugin javaPlugin, ConfigurationSection configurationSection) throws ConfigException {
        super(id, core, javaPlugin, configurationSection);
        this.placeholderType = new PlaceholderEnum<>(getString(configurationSection), EntityType.class);
    }

    public boolean isProperty(ItemMeta meta) {
        // Only a spawner's meta, as the methods below cast its block state to CreatureSpawner.
        return (meta instanceof BlockStateMeta blockStateMeta && blockStateMeta.getBlockState() instanceof CreatureSpawner);
    }

    @Override
    public void setProperty(ItemStack item, Placeholder placeholder) {
        BlockStateMeta meta = (BlockStateMeta) item.getItemMeta();
        setEntityType(meta, this.placeholderType.getObject(placeholder));
        item.setItemMeta(meta);
    }

    public boolean hasProperty(ItemStack item, boolean strict, Placeholder placeholder) {
        return hasProperty((BlockStateMeta) item.getItemMeta(), strict, this.placeholderType.getObject(placeholder));
    }

    /**
     * Strict mode compares the spawned type with the wanted one; loose mode only asks that some
     * spawned type is set and ignores the wanted value.
     */
    public boolean hasProperty(BlockStateMeta meta, boolean strict, EntityType entityType) {
        if (strict) {
            return entityType.equals(((CreatureSpawner)meta.getBlockState()).getSpawnedType());
        } else {
            return ((CreatureSpawner)meta.getBlockState()).getSpawnedType() != null;
        }
    }

    /**
     * The type is changed on the block state object, which reaches the meta only through
     * setBlockState. The meta in turn reaches the item when setProperty sets it back.
     */
    public void setEntityType(BlockStateMeta meta, EntityType entityType) {
        BlockState state = meta.getBlockState();
        CreatureSpawner creatureSpawner = (CreatureSpawner) state;
        creatureSpawner.setSpawnedType(entityType);
        meta.setBlockState(state);
    }

    @Override
    public EntityTypeProperty clone() {
        EntityTypeProperty clone = (EntityTypeProperty) super.clone();
        clone.setPlaceholderType((PlaceholderEnum<EntityType>) this.placeholderType.clone());
        return clone;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        this.placeholderType.setPlaceholder(placeholder);
    }

    @Override
    public boolean containsPlaceholder() {
        return this.placeholderType.containsPlaceholder();
    }
}
