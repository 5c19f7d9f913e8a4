/*
 * Plays the configured sound to every player in the same world as the executing player, each at
 * their own location. The constructors forward to SoundAction. execute finds the world through
 * executor.getPlayer() and passes each player in it to playSound with the same placeholder.
 */
package com.rendarix.mortiscore.actioncontainers.actions.sound;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderEnum;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderInteger;
import com.rendarix.mortiscore.utils.Executor;

import org.bukkit.Sound;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class BroadcastSoundWorldAction extends SoundAction {

    public BroadcastSoundWorldAction(PlaceholderEnum<Sound> placeholderSound,
                                     PlaceholderInteger placeholderVolume,
                                     PlaceholderInteger placeholderPitch) {
        super(placeholderSound, placeholderVolume, placeholderPitch);
    }

    public BroadcastSoundWorldAction(Sound sound, int volume, int pitch) {
        super(sound, volume, pitch);
    }

    public BroadcastSoundWorldAction(MortisCore mortisCore, JavaPlugin javaPlugin, ConfigurationSection configurationSection) throws ConfigException {
        super(mortisCore, javaPlugin, configurationSection);
    }

    @Override
    public void execute(Executor executor, Placeholder placeholder) {
        Player player = executor.getPlayer();
        // Without a player there is no world to broadcast to, so the action silently does nothing
        // instead of failing.
        if(player == null) return;
        // The executing player is in their own world's player list, so they hear the sound too.
        for(Player target : player.getWorld().getPlayers()){
            playSound(target, placeholder);
        }
    }
}
