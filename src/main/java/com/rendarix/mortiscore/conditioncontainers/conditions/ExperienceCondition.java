/*
 * Requires a player executor to have at least a threshold of experience, compared either against
 * the player's level or against their experience progress. The threshold and the level switch are
 * placeholder values, built from direct arguments or from the configuration keys experience and
 * level. The reverse setting is passed to the parent unchanged.
 */
package com.rendarix.mortiscore.conditioncontainers.conditions;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderBoolean;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderFloat;
import com.rendarix.mortiscore.utils.Executor;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public class ExperienceCondition extends ReverseCondition {

    private PlaceholderFloat placeholderExperience;
    /**
     * Null unless configured, which means compare against experience progress rather than level.
     */
    private PlaceholderBoolean placeholderLevel;

    /**
     * Leaves the level switch null, so this form always compares against getExp.
     */
    public ExperienceCondition(boolean reverse,float experience) {
        super(reverse);
        this.placeholderExperience = new PlaceholderFloat(experience);
    }

    public ExperienceCondition(MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);
        // The threshold is read as a string and resolved later through the placeholder.
        placeholderExperience = new PlaceholderFloat(section.getString("experience"));
        if (section.contains("level")) placeholderLevel = new PlaceholderBoolean(section.getString("level"));
    }

    @Override
    public boolean hasRequirementAbstract(Executor executor, Placeholder placeholder) {
        Player target = executor.getPlayer();
        // A non-player executor never meets the requirement.
        if (target == null) return false;

        float experience = placeholderExperience.getObject(placeholder);
        // Level mode compares the whole level to the float threshold. Example: level 10 against
        // 12.0 fails, level 12 passes.
        if (placeholderLevel != null && placeholderLevel.getObject(placeholder)) {
            return target.getLevel() >= experience;
        }
        // Bukkit's getExp is progress toward the next level as a fraction from 0 to 1. Example: a
        // threshold of 0.5 passes at 0.75 and fails at 0.25, so thresholds above 1 never pass
        // here.
        return target.getExp() >= experience;
    }

    @Override
    public void setPlaceholderAbstract(Placeholder placeholder) {
        placeholderExperience.setPlaceholder(placeholder);
        if (placeholderLevel != null) placeholderLevel.setPlaceholder(placeholder);
    }

    @Override
    public ExperienceCondition clone() {
        // The parent clone copies the shared parts; the threshold is always copied and the level
        // switch only when present.
        final ExperienceCondition clone = (ExperienceCondition) super.clone();
        clone.placeholderExperience = (PlaceholderFloat) placeholderExperience.clone();
        if (placeholderLevel != null) clone.placeholderLevel = (PlaceholderBoolean) placeholderLevel.clone();
        return clone;
    }
}
