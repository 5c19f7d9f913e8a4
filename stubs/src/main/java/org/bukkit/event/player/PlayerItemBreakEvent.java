// Stand-in for the Paper API's org.bukkit.event.player.PlayerItemBreakEvent: a player's item wears out.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

public class PlayerItemBreakEvent extends PlayerEvent {

    private static final HandlerList handlers = new HandlerList();

    private final ItemStack broken;

    public PlayerItemBreakEvent(Player player, ItemStack brokenItem) {
        super(player);
        this.broken = brokenItem;
    }

    public ItemStack getBrokenItem() {
        return broken;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
