/*
 * Turns Bukkit interact, place and break events into custom block handling. Each handler follows
 * the same order: return early for events already cancelled or denied, call a pre-process event
 * whose placeholder picks the custom block, and fire the matching custom event with a new
 * placeholder. If nothing cancels it, the handler applies the block's effects and runs its actions
 * with the player as executor. All three handlers read the registry of the manager passed to the
 * constructor.
 */
package com.rendarix.mortiscore.blocks.manager;

import com.rendarix.mortiscore.blocks.CustomBlock;
import com.rendarix.mortiscore.blocks.events.CustomBlockBreakEvent;
import com.rendarix.mortiscore.blocks.events.CustomBlockInteractEvent;
import com.rendarix.mortiscore.blocks.events.CustomBlockPlaceEvent;
import com.rendarix.mortiscore.blocks.events.CustomBlockPreProcessEvent;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.utils.PlayerExecutor;

import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class BlockListener implements Listener {
    private final BlockManager blockManager;

    public BlockListener(BlockManager blockManager) {
        this.blockManager = blockManager;
    }

    /**
     * Returns the first registered custom block whose isBlock accepts this block, or null when
     * none does; when several match, the registry's iteration order decides.
     */
    private CustomBlock getCustomBlock(Block block, Placeholder placeholder) {
        for(CustomBlock customBlock : blockManager.getRegistry().getAllObjects()) {
            if(customBlock.isBlock(block, placeholder)) {
                return customBlock;
            }
        }
        return null;
    }

    /**
     * The same first-match lookup, but against an item; null means no registered custom block
     * claims the item.
     */
    private CustomBlock getCustomBlock(ItemStack item, Placeholder placeholder) {
        for(CustomBlock customBlock : blockManager.getRegistry().getAllObjects()) {
            if(customBlock.isBlock(item, placeholder)) {
                return customBlock;
            }
        }
        return null;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        // Skips clicks whose block use another handler has already denied, and the off hand's
        // event for a click that the main hand's event has already taken.
        if(e.useInteractedBlock().equals(Event.Result.DENY) || e.getHand() == EquipmentSlot.OFF_HAND) {
            return;
        }
        // getClickedBlock is null for clicks on air, and those end here.
        Block block = e.getClickedBlock();
        if(block == null) {
            return;
        }

        // This placeholder is only used for matching; the custom event below gets a new
        // Placeholder, so changes made to this one during the call are not carried into the custom
        // event or the actions.
        CustomBlockPreProcessEvent preProcessEvent = new CustomBlockPreProcessEvent(new Placeholder(e.getPlayer()));
        preProcessEvent.callEvent();

        CustomBlock customBlock = getCustomBlock(block, preProcessEvent.getPlaceholder());
        if(customBlock == null) {
            return;
        }

        CustomBlockInteractEvent interactEvent = new CustomBlockInteractEvent(customBlock, e, new Placeholder(e.getPlayer()));
        interactEvent.callEvent();

        // A cancel from a listener of the custom event stops the actions, but this code does not
        // cancel the Bukkit interaction itself.
        if(interactEvent.isCancelled()) {
            return;
        }

        // Uses the placeholder the custom event holds after its listeners have run, together with
        // the Bukkit event and the clicking player.
        customBlock.execute(e, new PlayerExecutor(e.getPlayer()), interactEvent.getPlaceholder());
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent e) {
        // The handler has no ignoreCancelled flag, so a placement cancelled by an earlier listener
        // is skipped here by hand, and no custom event fires for it.
        if(e.isCancelled()) {
            return;
        }

        CustomBlockPreProcessEvent preProcessEvent = new CustomBlockPreProcessEvent(new Placeholder(e.getPlayer()));
        preProcessEvent.callEvent();


        // Matching uses the item in hand rather than the placed block, as the custom block is only
        // applied to the placed block by setBlock below.
        ItemStack item = e.getItemInHand();
        CustomBlock customBlock = getCustomBlock(item, preProcessEvent.getPlaceholder());
        if(customBlock == null) {
            return;
        }
        CustomBlockPlaceEvent placeEvent = new CustomBlockPlaceEvent(customBlock, e, new Placeholder(e.getPlayer()));
        placeEvent.callEvent();

        if(placeEvent.isCancelled()) {
            return;
        }
        // The placement goes ahead, as the server reverts a cancelled one after its listeners, and
        // takes one item from the hand; the custom block is then set over the placed block.
        customBlock.setBlock(e.getBlockPlaced(), placeEvent.getPlaceholder());
        // Actions run only after setBlock has been called on the placed block.
        customBlock.execute(e, new PlayerExecutor(e.getPlayer()), placeEvent.getPlaceholder());
    }

    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        // As with placing, a break cancelled earlier ends here before any lookup or custom event.
        if(e.isCancelled()) {
            return;
        }

        CustomBlockPreProcessEvent preProcessEvent = new CustomBlockPreProcessEvent(new Placeholder(e.getPlayer()));
        preProcessEvent.callEvent();

        // Matching uses the broken block, which Bukkit still keeps in the world while the break
        // event is handled.
        CustomBlock customBlock = getCustomBlock(e.getBlock(), preProcessEvent.getPlaceholder());
        if(customBlock == null) {
            return;
        }

        CustomBlockBreakEvent breakEvent = new CustomBlockBreakEvent(customBlock, e, new Placeholder(e.getPlayer()));
        breakEvent.callEvent();

        if(breakEvent.isCancelled()) {
            return;
        }
        // Vanilla drops are turned off, so the items that appear come from drop below, while the
        // break itself still goes ahead.
        e.setDropItems(false);
        Block block = e.getBlock();
        // Drops spawn at the block's location; remove then gets the block, still in place because
        // the break has not completed yet.
        customBlock.drop(block.getLocation(), breakEvent.getPlaceholder());
        customBlock.remove(block);
        customBlock.execute(e, new PlayerExecutor(e.getPlayer()), breakEvent.getPlaceholder());
    }
}
