package com.rendarix.mortiscore.actioncontainers.actions.experience;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderInteger;
import com.rendarix.mortiscore.utils.Executor;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Subtracts the resolved amount from the executing player's levels or experience points, chosen by
 * the optional level flag.
 */
public class TakeExperienceAction extends ExperienceAction {

    public TakeExperienceAction(PlaceholderInteger placeholderExperience) {
        super(placeholderExperience);
    }

    public TakeExperienceAction(int experience) {
        super(experience);
    }

    public TakeExperienceAction(MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);
    }

    @Override
    public void execute(Executor executor, Placeholder placeholder) {
        Player player = executor.getPlayer();
        // An executor without a player makes this a no-op.
        if (player == null) return;

        int experience = getPlaceholderExperience().getObject(placeholder);

        if (getPlaceholderLevel() != null && getPlaceholderLevel().getObject(placeholder)) {
            // The level stops at 0. For example, level 10 minus 3 sets level 7, and minus 12 sets 0.
            player.setLevel(Math.max(0, player.getLevel() - experience));
        } else {
            // The points come off the level's progress, and off lower levels when it runs out.
            player.giveExp(-experience);
        }
    }
}
