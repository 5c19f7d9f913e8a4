package com.rendarix.mortiscore.menus.actions.type.experience;

import com.rendarix.mortiscore.menus.MenuHolder;

import org.bukkit.entity.Player;

public class TakeExperienceActionType extends ExperienceActionType {
    public TakeExperienceActionType(String text) {
        super(text);
    }

    @Override
    public void execute(MenuHolder holder) {
        Player player = holder.getPlayer();
        Integer experience = getExperience(player);
        // An unparseable amount turns the action into a no-op.
        if(experience == null) return;
        // Subtracts from the current level, stopping at 0, e.g. level 7 with "5L" becomes level 2;
        // points come off the level's progress.
        if(isLevel(player)) player.setLevel(Math.max(0, player.getLevel() - experience));
        else player.giveExp(-experience);
    }
}
