/*
 * Sends the colored action text to every online player, resolving it against the menu viewer, not
 * against each recipient, once per recipient.
 */
package com.rendarix.mortiscore.menus.actions.type.color;

import com.rendarix.mortiscore.menus.MenuHolder;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class BroadcastActionType extends ColorActionType {
    public BroadcastActionType(String argument) {
        super(argument);
    }

    @Override
    public void execute(MenuHolder holder) {
        Player player = holder.getPlayer();
        for(Player target : Bukkit.getOnlinePlayers()) target.sendMessage(getMessage(player));
    }
}
