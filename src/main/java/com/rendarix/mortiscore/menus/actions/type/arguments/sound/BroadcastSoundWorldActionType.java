/*
 * Plays the configured sound to each player in the viewer's current world, with the arguments read
 * for the viewer and the sound placed at each listener's location.
 */
package com.rendarix.mortiscore.menus.actions.type.arguments.sound;

import com.rendarix.mortiscore.menus.MenuHolder;

import org.bukkit.entity.Player;

public class BroadcastSoundWorldActionType extends SoundActionType {
    public BroadcastSoundWorldActionType(String argument) {
        super(argument);
    }

    @Override
    public void execute(MenuHolder holder) {
        Player player = holder.getPlayer();
        for(Player target : player.getWorld().getPlayers()) playSound(player,target);
    }
}
