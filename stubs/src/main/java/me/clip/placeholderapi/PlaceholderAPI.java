// Stand-in for PlaceholderAPI's me.clip.placeholderapi.PlaceholderAPI: replaces a player's own placeholders.
package me.clip.placeholderapi;

import org.bukkit.OfflinePlayer;

public final class PlaceholderAPI {

    public static String setPlaceholders(OfflinePlayer player, String text) {
        if (player == null || text == null) return text;
        // Only these three are replaced here, unlike PlaceholderAPI, which resolves the
        // placeholders of every registered expansion.
        return text.replace("%player_name%", player.getName())
                .replace("%player_uuid%", player.getUniqueId().toString())
                .replace("%player_online%", player.isOnline() ? "yes" : "no");
    }
}
