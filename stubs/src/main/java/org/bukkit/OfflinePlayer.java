// Stand-in for the Paper API's org.bukkit.OfflinePlayer: a player known by name and UUID, online or not.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.permissions.ServerOperator;

public interface OfflinePlayer extends ServerOperator {

    String getName();

    UUID getUniqueId();

    boolean isOnline();

    Player getPlayer();
}
