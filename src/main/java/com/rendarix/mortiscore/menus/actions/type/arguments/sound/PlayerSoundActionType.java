/*
 * Plays the configured sound only to the menu viewer, who is both the player the arguments are
 * read for and the listener.
 */
package com.rendarix.mortiscore.menus.actions.type.arguments.sound;

import com.rendarix.mortiscore.menus.MenuHolder;

import org.bukkit.entity.Player;

public class PlayerSoundActionType extends SoundActionType {
    public PlayerSoundActionType(String argument) {
        super(argument);
    }

    @Override
    public void execute(MenuHolder holder) {
        Player player = holder.getPlayer();
        playSound(player,player);
    }
}
