/*
 * Plays one configured sound to every player online on the server, whoever triggered the action.
 * The three constructors only forward to SoundAction, which holds the sound, volume and pitch
 * placeholders. Each recipient hears the sound at their own location, because playSound uses the
 * target's position.
 */
package com.rendarix.mortiscore.actioncontainers.actions.sound;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderEnum;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderInteger;
import com.rendarix.mortiscore.utils.Executor;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class BroadcastSoundAction extends SoundAction {

    public BroadcastSoundAction(PlaceholderEnum<Sound> placeholderSound,
                                PlaceholderInteger placeholderVolume,
                                PlaceholderInteger placeholderPitch) {
        super(placeholderSound, placeholderVolume, placeholderPitch);
    }

    public BroadcastSoundAction(Sound sound, int volume, int pitch) {
        super(sound, volume, pitch);
    }

    public BroadcastSoundAction(MortisCore mortisCore, JavaPlugin javaPlugin, ConfigurationSection configurationSection) throws ConfigException {
        super(mortisCore, javaPlugin, configurationSection);
    }

    @Override
    public void execute(Executor executor, Placeholder placeholder) {
        // No executor player is needed here, so this still runs when executor.getPlayer() would be
        // null; with nobody online the loop does nothing.
        for(Player target : Bukkit.getOnlinePlayers()){
            playSound(target, placeholder);
        }
    }
}
