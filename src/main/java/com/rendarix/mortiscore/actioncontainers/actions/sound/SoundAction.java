/*
 * Base for the sound actions. It stores a sound, volume and pitch as placeholder holders and plays
 * them to one player at a time through playSound, while each subclass picks the recipients in
 * execute. Values can come from fixed arguments, from prebuilt placeholders or from a
 * configuration section. setPlaceholder and clone both handle all three holders together.
 */
package com.rendarix.mortiscore.actioncontainers.actions.sound;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.actioncontainers.actions.Action;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderEnum;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderInteger;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Sound;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public abstract class SoundAction extends Action {

    private PlaceholderEnum<Sound> placeholderSound;
    private PlaceholderInteger placeholderVolume;
    private PlaceholderInteger placeholderPitch;

    protected SoundAction(PlaceholderEnum<Sound> placeholderSound,
                          PlaceholderInteger placeholderVolume,
                          PlaceholderInteger placeholderPitch) {
        this.placeholderSound = placeholderSound;
        this.placeholderVolume = placeholderVolume;
        this.placeholderPitch = placeholderPitch;
    }

    /**
     * Fixed values are wrapped in placeholder holders, so playSound uses one code path for fixed
     * and configured actions.
     */
    protected SoundAction(Sound sound, int volume, int pitch) {
        this(
                new PlaceholderEnum<>(sound),
                new PlaceholderInteger(volume),
                new PlaceholderInteger(pitch));
    }

    protected SoundAction(MortisCore mortisCore, JavaPlugin javaPlugin, ConfigurationSection configurationSection) throws ConfigException {
        super(mortisCore, javaPlugin, configurationSection);
        this.placeholderSound = new PlaceholderEnum<>(configurationSection.getString("sound"),
                Sound.class);
        // A missing volume or pitch defaults to 1. A key that is present is read with getString
        // and handed to PlaceholderInteger as text.
        if(configurationSection.contains("volume"))
            this.placeholderVolume = new PlaceholderInteger(configurationSection.getString("volume"));
        else
            this.placeholderVolume = new PlaceholderInteger(1);
        if(configurationSection.contains("pitch"))
            this.placeholderPitch = new PlaceholderInteger(configurationSection.getString("pitch"));
        else
            this.placeholderPitch = new PlaceholderInteger(1);
    }

    public void playSound(Player player, Placeholder placeholder) {
        // The sound plays at the recipient's own location through Player.playSound, which only
        // that player hears. All three values are resolved with the given placeholder.
        player.playSound(player.getLocation(), placeholderSound.getObject(placeholder),
                placeholderVolume.getObject(placeholder),
                placeholderPitch.getObject(placeholder));
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        placeholderSound.setPlaceholder(placeholder);
        placeholderVolume.setPlaceholder(placeholder);
        placeholderPitch.setPlaceholder(placeholder);
    }

    @Override
    public SoundAction clone(){
        // super.clone produces the copy, and the three holders are then cloned separately, so
        // setPlaceholder on the copy does not change the original's holders.
        SoundAction clone = (SoundAction) super.clone();
        clone.placeholderSound = (PlaceholderEnum<Sound>) placeholderSound.clone();
        clone.placeholderVolume = (PlaceholderInteger) placeholderVolume.clone();
        clone.placeholderPitch = (PlaceholderInteger) placeholderPitch.clone();
        return clone;
    }
}
