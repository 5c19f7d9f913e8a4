// Stand-in for the Paper API's org.bukkit.event.block.BlockPlaceEvent: a player places a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends BlockEvent implements Cancellable {

    private static final HandlerList handlers = new HandlerList();

    private final BlockState replaced;
    private final Block against;
    private final ItemStack item;
    private final Player player;
    private final EquipmentSlot hand;
    /**
     * Final here, so canBuild keeps the constructor's value; Bukkit's event also has setBuild to
     * change it.
     */
    private final boolean build;
    private boolean cancelled;

    public BlockPlaceEvent(Block placedBlock, BlockState replacedBlockState, Block placedAgainst, ItemStack itemInHand, Player thePlayer, boolean canBuild, EquipmentSlot hand) {
        super(placedBlock);
        this.replaced = replacedBlockState;
        this.against = placedAgainst;
        this.item = itemInHand;
        this.player = thePlayer;
        this.build = canBuild;
        this.hand = hand;
    }

    public Player getPlayer() {
        return player;
    }

    public Block getBlockPlaced() {
        return getBlock();
    }

    public BlockState getBlockReplacedState() {
        return replaced;
    }

    public Block getBlockAgainst() {
        return against;
    }

    public ItemStack getItemInHand() {
        return item;
    }

    public EquipmentSlot getHand() {
        return hand;
    }

    public boolean canBuild() {
        return build;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
