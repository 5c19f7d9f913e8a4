/*
 * Plays the configured sound to every online player, with the sound, volume and pitch read for the
 * menu viewer and heard at each listener's own location.
 */
package com.rendarix.mortiscore.menus.actions.type.arguments.sound;

import com.rendarix.mortiscore.menus.MenuHolder;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class BroadcastSoundActionType extends SoundActionType {
    public BroadcastSoundActionType(String argument) {
        super(argument);
    }

    @Override
    public void execute(MenuHolder holder) {
        Player player = holder.getPlayer();
        for(Player target : Bukkit.getOnlinePlayers()) playSound(player,target);
    }
}
