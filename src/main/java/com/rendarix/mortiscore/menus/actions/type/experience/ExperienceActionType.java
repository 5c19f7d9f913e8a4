/*
 * Base for experience actions whose text is an integer amount, optionally ending in 'L' to mean
 * levels instead of points. For example, "5L" is five levels and "5" is five points. getExperience
 * strips the suffix and parses the number, returning null when it is missing or malformed. isLevel
 * tells subclasses which unit to apply.
 */
package com.rendarix.mortiscore.menus.actions.type.experience;

import com.rendarix.mortiscore.menus.actions.type.ActionType;

import org.bukkit.entity.Player;

public abstract class ExperienceActionType extends ActionType {
    protected ExperienceActionType(String text) {
        super(text);
    }

    // A trailing 'L' marks the amount as levels instead of experience points
    public boolean isLevel(Player player) {
        String text = getText(player);
        return text.charAt(text.length() - 1) == 'L';
    }

    public boolean isLevel() {
        String text = getText();
        return text.charAt(text.length() - 1) == 'L';
    }

    public Integer getExperience(Player player) {
        try {
            String text = getText(player);
            // Only one trailing 'L' is removed, so "5LL" leaves "5L", the parse fails, and the
            // result is null.
            if(text.endsWith("L")) text = text.substring(0, text.length() - 1);
            // A leading minus sign parses as well, so "-3" gives -3.
            return Integer.parseInt(text);
        } catch (NumberFormatException | NullPointerException exp) {
            return null;
        }
    }

    public Integer getExperience() {
        try {
            String text = getText();
            if(text.endsWith("L")) text = text.substring(0, text.length() - 1);
            return Integer.parseInt(text);
        } catch (NumberFormatException | NullPointerException exp) {
            return null;
        }
    }
}
