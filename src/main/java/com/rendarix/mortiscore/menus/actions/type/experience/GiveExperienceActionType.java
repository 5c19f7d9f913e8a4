/*
 * Adds the parsed amount to the viewer as levels when the text ends in 'L', otherwise as
 * experience points. It does nothing when the text does not parse to a number.
 */
package com.rendarix.mortiscore.menus.actions.type.experience;

import com.rendarix.mortiscore.menus.MenuHolder;

import org.bukkit.entity.Player;

public class GiveExperienceActionType extends ExperienceActionType {
    public GiveExperienceActionType(String text) {
        super(text);
    }

    @Override
    public void execute(MenuHolder holder) {
        Player player = holder.getPlayer();
        Integer experience = getExperience(player);
        if(experience == null) return;
        if(isLevel(player)) player.giveExpLevels(experience);
        else player.giveExp(experience);
    }
}
