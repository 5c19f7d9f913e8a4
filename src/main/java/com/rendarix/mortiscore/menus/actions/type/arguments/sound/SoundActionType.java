/*
 * Base for sound actions whose argument list holds a sound name, then an optional volume and
 * pitch; playSound reads all three and plays the sound. Each getter has two forms, one that reads
 * the arguments for a given player and one that takes no player. Every getter except the player
 * form of getSound returns null on a bad or missing value instead of throwing.
 */
package com.rendarix.mortiscore.menus.actions.type.arguments.sound;

import com.rendarix.mortiscore.menus.actions.type.arguments.ArgumentActionType;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public abstract class SoundActionType extends ArgumentActionType {
    protected SoundActionType(String argument) {
        super(argument);
    }

    public void playSound(Player player,Player target) {
        Float volume = getVolume(player);
        // A missing or non-numeric volume or pitch falls back to 1; both may be decimals.
        if(volume == null) volume = 1f;
        Float pitch = getPitch(player);
        if(pitch == null) pitch = 1f;
        // The arguments are read for player, but the sound plays at target's location, so
        // broadcasting subclasses pass the viewer as player and each listener as target.
        target.playSound(target.getLocation(),getSound(player),volume,pitch);
    }

    public Sound getSound(Player player) {
        // Sound.valueOf needs an exact enum constant name, so an unknown name throws
        // IllegalArgumentException here, and playSound does not catch it.
        return Sound.valueOf(getArguments(player)[0]);
    }

    public Float getVolume(Player player) {
        try {
            return Float.parseFloat(getArguments(player)[1]);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException exp) {
            return null;
        }
    }

    public Float getPitch(Player player) {
        try {
            return Float.parseFloat(getArguments(player)[2]);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException exp) {
            return null;
        }
    }

    /**
     * Unlike the player form, this one turns an unknown sound name, or a null argument, into null.
     */
    public Sound getSound() {
        try {
            return Sound.valueOf(getArguments()[0]);
        } catch (IllegalArgumentException | NullPointerException exp) {
            return null;
        }
    }

    public Float getVolume() {
        try {
            return Float.parseFloat(getArguments()[1]);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException exp) {
            return null;
        }
    }

    public Float getPitch() {
        try {
            return Float.parseFloat(getArguments()[2]);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException exp) {
            return null;
        }
    }
}
