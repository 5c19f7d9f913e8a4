// Stand-in for the Paper API's org.bukkit.event.player.PlayerInteractEvent: a player clicks the air or a block.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable {

    private static final HandlerList handlers = new HandlerList();

    private final ItemStack item;
    private final Block clicked;
    private final EquipmentSlot hand;
    private Result blockUse;
    private Result itemUse = Result.DEFAULT;

    /**
     * The action and the clicked face are ignored here, unlike Paper, which returns them from
     * getAction and getBlockFace.
     */
    public PlayerInteractEvent(Player who, Action action, ItemStack item, Block clickedBlock, BlockFace clickedFace, EquipmentSlot hand) {
        super(who);
        this.item = item;
        this.clicked = clickedBlock;
        this.hand = hand;
        // Without a block there is nothing to use, so the block's use starts denied.
        this.blockUse = clickedBlock == null ? Result.DENY : Result.ALLOW;
    }

    public ItemStack getItem() {
        return item;
    }

    public Block getClickedBlock() {
        return clicked;
    }

    public EquipmentSlot getHand() {
        return hand;
    }

    public Result useInteractedBlock() {
        return blockUse;
    }

    public Result useItemInHand() {
        return itemUse;
    }

    @Override
    public boolean isCancelled() {
        return blockUse == Result.DENY;
    }

    @Override
    public void setCancelled(boolean cancel) {
        if (cancel) {
            blockUse = Result.DENY;
            itemUse = Result.DENY;
            return;
        }
        if (blockUse == Result.DENY) blockUse = Result.DEFAULT;
        if (itemUse == Result.DENY) itemUse = Result.DEFAULT;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
