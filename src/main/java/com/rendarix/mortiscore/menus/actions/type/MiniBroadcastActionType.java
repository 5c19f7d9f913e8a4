/*
 * Broadcasts the stored text as MiniMessage to every online player.
 */
package com.rendarix.mortiscore.menus.actions.type;

import com.rendarix.mortiscore.menus.MenuHolder;

import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class MiniBroadcastActionType extends ActionType {
    public MiniBroadcastActionType(String text) {
        super(text);
    }

    @Override
    public void execute(MenuHolder menuHolder) {
        Player player = menuHolder.getPlayer();
        // Placeholders resolve for the acting player, not for each recipient, and the text is
        // deserialized again on each pass.
        for (Player onlinePlayer : Bukkit.getOnlinePlayers())
            onlinePlayer.sendMessage(MiniMessage.miniMessage().deserialize(getText(player)));
    }
}
