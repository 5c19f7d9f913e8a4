/*
 * Adds a resolved amount of experience to the executing player, as whole levels when the level
 * flag resolves true and as points otherwise. Its constructors only forward to ExperienceAction.
 */
package com.rendarix.mortiscore.actioncontainers.actions.experience;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderInteger;
import com.rendarix.mortiscore.utils.Executor;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class GiveExperienceAction extends ExperienceAction {

    public GiveExperienceAction(PlaceholderInteger placeholderExperience) {
        super(placeholderExperience);
    }

    public GiveExperienceAction(int experience) {
        super(experience);
    }

    public GiveExperienceAction(MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);
    }

    @Override
    public void execute(Executor executor, Placeholder placeholder) {
        Player player = executor.getPlayer();
        // Executors without a player, such as a console, make this a no-op.
        if (player == null) return;

        // The amount is resolved again on every run, against the placeholder passed in.
        int experience = getPlaceholderExperience().getObject(placeholder);

        // A null flag counts as false; for example, an amount of 5 with the flag true adds 5
        // levels, and without the flag adds 5 points.
        if (getPlaceholderLevel() != null && getPlaceholderLevel().getObject(placeholder)) {
            player.giveExpLevels(experience);
        } else {
            player.giveExp(experience);
        }
    }
}
