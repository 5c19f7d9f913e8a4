/*
 * Sends the colored action text as a chat message only to the menu viewer.
 */
package com.rendarix.mortiscore.menus.actions.type.color;

import com.rendarix.mortiscore.menus.MenuHolder;

import org.bukkit.entity.Player;

public class MessageActionType extends ColorActionType {
    public MessageActionType(String text) {
        super(text);
    }

    @Override
    public void execute(MenuHolder holder) {
        Player player = holder.getPlayer();
        player.sendMessage(getMessage(player));
    }
}
