/*
 * Makes the viewer say the colored action text through Player.chat, so text that starts with a
 * slash runs as a command.
 */
package com.rendarix.mortiscore.menus.actions.type.color;

import com.rendarix.mortiscore.menus.MenuHolder;

import org.bukkit.entity.Player;

public class ChatActionType extends ColorActionType {
    public ChatActionType(String text) {
        super(text);
    }

    @Override
    public void execute(MenuHolder holder) {
        Player player = holder.getPlayer();
        player.chat(getMessage(player));
    }
}
