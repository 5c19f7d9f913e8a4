/*
 * Connects three server events to registered custom items: block placement, item breaking and
 * player interaction. Each handler fires a CustomItemPreProcessEvent and reads its placeholder
 * back after dispatch. It uses that placeholder to find the first registry item whose isItem
 * accepts the stack. It then fires an event specific to that item and calls the item's execute
 * with the placeholder that event carries. The ItemManager constructor registers this listener and
 * passes in the manager and the placeholder manager.
 */
package com.rendarix.mortiscore.items.manager;

import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.items.events.CustomItemBreakEvent;
import com.rendarix.mortiscore.items.events.CustomItemInteractEvent;
import com.rendarix.mortiscore.items.events.CustomItemPlaceEvent;
import com.rendarix.mortiscore.items.events.CustomItemPreProcessEvent;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.manager.PlaceholderManager;
import com.rendarix.mortiscore.utils.PlayerExecutor;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.inventory.ItemStack;

public class ItemListener implements Listener {

    private final ItemManager itemManager;
    private final PlaceholderManager placeholderManager;

    public ItemListener(ItemManager itemManager, PlaceholderManager placeholderManager) {
        this.itemManager = itemManager;
        this.placeholderManager = placeholderManager;
    }

    /**
     * Scans the registry in its iteration order, and the first item whose isItem accepts the stack
     * wins. If two definitions match the same stack, whichever the registry yields first handles
     * it. Returns null when nothing matches, which each handler treats as an ordinary item and
     * stops.
     */
    private CustomItem getCustomItem(ItemStack item, Placeholder placeholder){
        for (CustomItem customItem : itemManager.getRegistry().getAllObjects()){
            if (customItem.isItem(item, placeholder))
                return customItem;
        }
        return null;
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent e){
        // Placements already cancelled by another listener are skipped before any lookup or custom
        // event is fired.
        if(e.isCancelled())
            return;
        // The preprocess placeholder is used only for matching; the place event below is built
        // with its own new Placeholder for the same player.
        CustomItemPreProcessEvent preProcessEvent = new CustomItemPreProcessEvent(new Placeholder(e.getPlayer()));
        preProcessEvent.callEvent();

        CustomItem customItem = getCustomItem(e.getItemInHand(), preProcessEvent.getPlaceholder());
        if(customItem == null)
            return;

        CustomItemPlaceEvent placeEvent = new CustomItemPlaceEvent(placeholderManager, customItem, e, new Placeholder(e.getPlayer()));
        placeEvent.callEvent();
        // A cancelled CustomItemPlaceEvent stops the item's actions only; this handler does not
        // cancel the underlying BlockPlaceEvent.
        if(placeEvent.isCancelled()) {
            return;
        }

        customItem.execute(e, new PlayerExecutor(e.getPlayer()), placeEvent.getPlaceholder());
    }

    /**
     * There is no cancellation check here, on either the break event or the CustomItemBreakEvent,
     * so a matched item's actions run whenever the item breaks.
     */
    @EventHandler
    public void onDestroy(PlayerItemBreakEvent e){
        CustomItemPreProcessEvent preProcessEvent = new CustomItemPreProcessEvent(new Placeholder(e.getPlayer()));
        preProcessEvent.callEvent();

        CustomItem customItem = getCustomItem(e.getBrokenItem(), preProcessEvent.getPlaceholder());
        if(customItem == null)
            return;

        CustomItemBreakEvent breakEvent = new CustomItemBreakEvent(customItem, e, new Placeholder(e.getPlayer()));
        breakEvent.callEvent();

        customItem.execute(e, new PlayerExecutor(e.getPlayer()), breakEvent.getPlaceholder());
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e){
        // Reads the item-use result rather than isCancelled, so denying only the clicked block
        // does not stop the custom item from running.
        if(e.useItemInHand().equals(Event.Result.DENY)) return;
        ItemStack item = e.getItem();
        // getItem is null for an empty hand, leaving nothing to match.
        if(item == null) return;

        CustomItemPreProcessEvent preProcessEvent = new CustomItemPreProcessEvent(new Placeholder(e.getPlayer()));
        preProcessEvent.callEvent();

        CustomItem customItem = getCustomItem(item, preProcessEvent.getPlaceholder());
        if(customItem == null)
            return;

        CustomItemInteractEvent interactEvent = new CustomItemInteractEvent(customItem, e, new Placeholder(e.getPlayer()));
        interactEvent.callEvent();
        if(interactEvent.isCancelled())
            return;

        customItem.execute(e, new PlayerExecutor(e.getPlayer()), interactEvent.getPlaceholder());
    }
}
