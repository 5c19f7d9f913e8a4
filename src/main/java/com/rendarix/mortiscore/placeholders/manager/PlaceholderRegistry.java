package com.rendarix.mortiscore.placeholders.manager;

import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.Prefix;
import com.rendarix.mortiscore.placeholders.functions.BlockFunction;
import com.rendarix.mortiscore.placeholders.functions.BlockStateFunction;
import com.rendarix.mortiscore.placeholders.functions.ItemFunction;
import com.rendarix.mortiscore.placeholders.functions.LocationFunction;
import com.rendarix.mortiscore.placeholders.functions.PlayerFunction;
import com.rendarix.mortiscore.placeholders.functions.events.BlockPlaceEventFunction;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Maps a class to the function that builds placeholders for its instances.
 */
public class PlaceholderRegistry {

    private final Map<Class<?>, PlaceholderFunction<?>> functionByClass;

    public PlaceholderRegistry(){
        functionByClass = new HashMap<>();
        register(OfflinePlayer.class, new PlayerFunction());
        register(Location.class, new LocationFunction());
        register(Block.class, new BlockFunction());
        register(BlockState.class, new BlockStateFunction());
        register(ItemStack.class, new ItemFunction());
        register(BlockPlaceEvent.class, new BlockPlaceEventFunction());
    }

    /**
     * A later registration for the same class replaces the earlier one. The result is always true.
     */
    public <T> boolean register(Class<T> clazz, PlaceholderFunction<T> function){
        functionByClass.put(clazz, function);
        return true;
    }

    @SuppressWarnings("unchecked")
    public <T> Placeholder getPlaceholder(Prefix prefix, T object){
        // Only the runtime class and its superclasses are tried, nearest first; implemented
        // interfaces are not checked. A null object throws here.
        Class<?> clazz = object.getClass();
        while(clazz != null && !functionByClass.containsKey(clazz)) clazz = clazz.getSuperclass();

        // No class in the chain is registered, so null is returned and the manager skips this
        // object.
        if(clazz == null) return null;

        PlaceholderFunction<T> function = (PlaceholderFunction<T>) functionByClass.get(clazz);
        return function.getPlaceholder(prefix, object);
    }

}
