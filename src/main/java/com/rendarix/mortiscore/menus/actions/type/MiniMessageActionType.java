/*
 * Sends the stored text to the menu's player only, first filling its placeholders for that player
 * and then parsing MiniMessage tags into a component.
 */
package com.rendarix.mortiscore.menus.actions.type;

import com.rendarix.mortiscore.menus.MenuHolder;

import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.entity.Player;

public class MiniMessageActionType extends ActionType {
    public MiniMessageActionType(String text) {
        super(text);
    }

    @Override
    public void execute(MenuHolder menuHolder) {
        Player player = menuHolder.getPlayer();
        player.sendMessage(MiniMessage.miniMessage().deserialize(getText(player)));
    }
}
