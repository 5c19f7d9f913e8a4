/*
 * Contract for a custom mob that can be spawned, recognised, asked for its drops and made to drop
 * them, with every operation taking a placeholder for resolving configured values. It extends
 * EventableContainer and is keyed, placeholder-aware and cloneable.
 */
package com.rendarix.mortiscore.mobs;

import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.utils.Cloneable;
import com.rendarix.mortiscore.utils.EventableContainer;
import com.rendarix.mortiscore.utils.Keyed;
import com.rendarix.mortiscore.utils.Placeholderable;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.loot.LootContext;

public abstract class CustomMob extends EventableContainer implements Keyed, Placeholderable, Cloneable {
    public abstract Entity spawn(Location location, Placeholder placeholder);

    /**
     * Implementations decide what counts as the same mob, for example a stored marker or just the
     * entity type.
     */
    public abstract boolean isMob(Entity entity, Placeholder placeholder);

    /**
     * The getDrops overloads differ only in the context the caller has available: an entity, a
     * location, a loot context or none.
     */
    public abstract List<ItemStack> getDrops(Entity entity, Placeholder placeholder);
    public abstract List<ItemStack> getDrops(Location location, Placeholder placeholder);
    public abstract List<ItemStack> getDrops(Placeholder placeholder);
    public abstract List<ItemStack> getDrops(LootContext context, Placeholder placeholder);

    public abstract void drop(Location location, Placeholder placeholder);
}
