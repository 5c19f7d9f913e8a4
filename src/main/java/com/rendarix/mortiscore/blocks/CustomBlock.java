/*
 * Declares the contract every custom block type fulfils: finding drops with or without a tool,
 * recognising its item or a placed block, giving it to players, placing, removing and dropping it.
 * Most operations take a Placeholder so implementations can resolve configured values per call.
 * Implementations are also keyed, placeholder-aware, cloneable and event containers.
 */
package com.rendarix.mortiscore.blocks;

import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.utils.EventableContainer;
import com.rendarix.mortiscore.utils.Keyed;
import com.rendarix.mortiscore.utils.Placeholderable;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public abstract class CustomBlock extends EventableContainer implements Keyed, Placeholderable, com.rendarix.mortiscore.utils.Cloneable {

    public abstract List<ItemStack> getDrops(Placeholder placeholder);

    public abstract List<ItemStack> getDrops(ItemStack tool,Placeholder placeholder) ;

    public abstract boolean isBlock(ItemStack item, Placeholder placeholder);

    public abstract boolean isBlock(Block block, Placeholder placeholder);

    public abstract void give(Player player, Placeholder placeholder);

    public abstract void give(Player player, int amount, Placeholder placeholder);

    public abstract void remove(Block block);

    public abstract void setBlock(Block block, Placeholder placeholder);

    public abstract void drop(Location location, Placeholder placeholder);

    public abstract void drop( Location location, ItemStack tool, Placeholder placeholder);
}
