/*
 * Runs the stored text as a command sent by the menu's player, with placeholders filled for them,
 * so the player's own permissions apply.
 */
package com.rendarix.mortiscore.menus.actions.type;

import com.rendarix.mortiscore.menus.MenuHolder;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerCommandActionType extends ActionType {
    public PlayerCommandActionType(String text) {
        super(text);
    }

    @Override
    public void execute(MenuHolder menuHolder) {
        Player player = menuHolder.getPlayer();
        Bukkit.dispatchCommand(player, getText(player));
    }
}
