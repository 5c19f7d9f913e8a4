/*
 * Runs the stored text as a console command, with placeholders filled for the menu's player, so it
 * executes with the console's permissions.
 */
package com.rendarix.mortiscore.menus.actions.type;

import com.rendarix.mortiscore.menus.MenuHolder;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ConsoleCommandActionType extends ActionType {
    public ConsoleCommandActionType(String text) {
        super(text);
    }

    @Override
    public void execute(MenuHolder menuHolder) {
        Player player = menuHolder.getPlayer();
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), getText(player));
    }
}
