/*
 * Maps Bukkit types to the PlaceholderFunction that builds placeholders for them, and picks the
 * function for an object at runtime. The constructor registers functions for players, locations,
 * blocks, block states, items and three event types, and register can add or replace more.
 * getPlaceholder walks the object's class chain and asks getFunction at each level. It hands the
 * prefix and object to the first function found, which settles the prefix itself.
 */
package com.rendarix.mortiscore.placeholders.manager;

import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.Prefix;
import com.rendarix.mortiscore.placeholders.functions.BlockFunction;
import com.rendarix.mortiscore.placeholders.functions.BlockStateFunction;
import com.rendarix.mortiscore.placeholders.functions.ItemFunction;
import com.rendarix.mortiscore.placeholders.functions.LocationFunction;
import com.rendarix.mortiscore.placeholders.functions.PlayerFunction;
import com.rendarix.mortiscore.placeholders.functions.events.BlockBreakEventFunction;
import com.rendarix.mortiscore.placeholders.functions.events.BlockPlaceEventFunction;
import com.rendarix.mortiscore.placeholders.functions.events.PlayerInteractEventFunction;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class PlaceholderRegistry {

    /**
     * Keyed by the exact class or interface passed to register, with one function per key. A later
     * register for the same key replaces the earlier function.
     */
    private final Map<Class<?>, PlaceholderFunction<?>> functionByClass;

    public PlaceholderRegistry(){
        functionByClass = new HashMap<>();
        register(OfflinePlayer.class, new PlayerFunction());
        register(Location.class, new LocationFunction());
        register(Block.class, new BlockFunction());
        register(BlockState.class, new BlockStateFunction());
        register(ItemStack.class, new ItemFunction());
        register(BlockPlaceEvent.class, new BlockPlaceEventFunction());
        register(BlockBreakEvent.class, new BlockBreakEventFunction());
        register(PlayerInteractEvent.class, new PlayerInteractEventFunction());
    }

    /**
     * The shared type parameter ties the key class to the function's input type, which keeps the
     * unchecked cast in getPlaceholder sound. Always returns true, even when it replaces an entry.
     */
    public <T> boolean register(Class<T> clazz, PlaceholderFunction<T> function){
        functionByClass.put(clazz, function);
        return true;
    }

    @SuppressWarnings("unchecked")
    public <T> Placeholder getPlaceholder(Prefix prefix, T object){
        // The runtime class and its superclasses are tried, nearest first, each with the
        // interfaces it implements, so interface types such as OfflinePlayer and Block match too.
        // A null object throws here.
        PlaceholderFunction<T> function = null;
        for(Class<?> clazz = object.getClass(); clazz != null && function == null; clazz = clazz.getSuperclass())
            function = (PlaceholderFunction<T>) getFunction(clazz);

        // No class or interface is registered, so null is returned and the manager skips this
        // object.
        if(function == null) return null;

        // The prefix goes through unchanged, even when null, because
        // PlaceholderFunction.getPlaceholder fills in its own default.
        return function.getPlaceholder(prefix, object);
    }

    /**
     * Depth-first lookup that stops at the first hit. It tries the class itself, then each
     * directly implemented interface in declared order, recursing into their super-interfaces. For
     * example, an object whose class implements Player finds nothing under Player and resolves
     * through Player's super-interface to the OfflinePlayer function.
     */
    private PlaceholderFunction<?> getFunction(Class<?> clazz){
        PlaceholderFunction<?> function = functionByClass.get(clazz);
        for(Class<?> anInterface : clazz.getInterfaces()){
            if(function != null) break;
            function = getFunction(anInterface);
        }
        return function;
    }

}
