package com.rendarix.mortiscore.utils;

import java.util.List;
import java.util.regex.Pattern;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class PlaceholderUtils {

    /**
     * A placeholder is a name between two percent signs, e.g. %player_name%.
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("%[^%\\s]+%");

    public static boolean hasPlaceholder(String text) {
        return text != null && PLACEHOLDER.matcher(text).find();
    }

    public static boolean hasPlaceholder(List<String> lines) {
        if (lines == null)
            return false;
        for (String line : lines)
            if (hasPlaceholder(line))
                return true;
        return false;
    }

    /**
     * Resolves the text for the player through PlaceholderAPI. Returns null when PlaceholderAPI is
     * not installed, so callers keep their text unchanged.
     */
    public static String setPlaceholder(String text, OfflinePlayer offlinePlayer) {
        if (!hasPlaceholderAPI())
            return null;
        return PlaceholderAPI.setPlaceholders(offlinePlayer, text);
    }

    private static boolean hasPlaceholderAPI() {
        return Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null;
    }
}
