/*
 * Plays the configured sound only to the executor's player, at that player's location. The
 * constructors forward to SoundAction, and execute passes straight to its playSound with the given
 * placeholder.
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

public class PlayerSoundAction extends SoundAction {

    public PlayerSoundAction(PlaceholderEnum<Sound> placeholderSound,
                             PlaceholderInteger placeholderVolume,
                             PlaceholderInteger placeholderPitch) {
        super(placeholderSound, placeholderVolume, placeholderPitch);
    }

    public PlayerSoundAction(Sound sound, int volume, int pitch) {
        super(sound, volume, pitch);
    }

    public PlayerSoundAction(MortisCore mortisCore, JavaPlugin javaPlugin, ConfigurationSection configurationSection) throws ConfigException {
        super(mortisCore, javaPlugin, configurationSection);
    }

    @Override
    public void execute(Executor executor, Placeholder placeholder) {
        Player player = executor.getPlayer();
        // An executor without a player makes this a silent no-op; otherwise playSound would
        // dereference null when it reads the location.
        if(player == null) return;
        // The sound, volume and pitch are looked up through the passed placeholder on every call
        // and are not cached.
        playSound(player, placeholder);
    }
}
