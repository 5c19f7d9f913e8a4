// Stand-in for the Paper API's org.bukkit.entity.Player: an online player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.messaging.PluginMessageRecipient;

/**
 * Declares only a small part of Bukkit's Player methods.
 */
public interface Player extends HumanEntity, OfflinePlayer, CommandSender, PluginMessageRecipient {

    @Override
    String getName();

    void chat(String message);

    boolean performCommand(String command);

    void giveExp(int amount);

    void giveExpLevels(int amount);

    float getExp();

    int getLevel();

    void setLevel(int level);

    int getTotalExperience();

    void setTotalExperience(int exp);

    void playSound(Location location, Sound sound, float volume, float pitch);
}
