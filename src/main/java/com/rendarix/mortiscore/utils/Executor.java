package com.rendarix.mortiscore.utils;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

/**
 * Whoever an action or condition runs for.
 */
public interface Executor {

    /**
     * Returns null when there is no player or the player is offline.
     */
    Player getPlayer();

    OfflinePlayer getOfflinePlayer();

}
