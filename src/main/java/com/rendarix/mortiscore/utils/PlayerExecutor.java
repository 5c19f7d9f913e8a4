package com.rendarix.mortiscore.utils;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

/**
 * Executor for one player, who may be offline.
 */
public class PlayerExecutor implements Executor {

    private final OfflinePlayer offlinePlayer;

    public PlayerExecutor(OfflinePlayer offlinePlayer) {
        this.offlinePlayer = offlinePlayer;
    }

    @Override
    public Player getPlayer() {
        if (offlinePlayer == null)
            return null;
        // OfflinePlayer.getPlayer gives null while the player is offline.
        return offlinePlayer.getPlayer();
    }

    @Override
    public OfflinePlayer getOfflinePlayer() {
        return offlinePlayer;
    }
}
