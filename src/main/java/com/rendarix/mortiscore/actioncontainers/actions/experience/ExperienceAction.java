/*
 * Holds the state shared by actions that change a player's experience: an integer amount and an
 * optional boolean that chooses levels over points. The action is built either directly from an
 * amount, or from a config section that supplies "experience" and, when present, "level". Both
 * setPlaceholder and clone skip the level flag when it is null, and subclasses must make the same
 * check before reading it.
 */
package com.rendarix.mortiscore.actioncontainers.actions.experience;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.actioncontainers.actions.Action;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderBoolean;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderInteger;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public abstract class ExperienceAction extends Action {

    private PlaceholderInteger placeholderExperience;

    /**
     * Stays null when built from an amount or when the section had no "level" key; subclasses
     * treat null as "points".
     */
    private PlaceholderBoolean placeholderLevel;

    protected ExperienceAction(PlaceholderInteger placeholderExperience) {
        this.placeholderExperience = placeholderExperience;
    }

    protected ExperienceAction(int experience) {
        this(new PlaceholderInteger(experience));
    }

    protected ExperienceAction(MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);
        // The amount is read as a string and only resolved in execute, through
        // getObject(placeholder).
        placeholderExperience = new PlaceholderInteger(section.getString("experience"));
        if (section.contains("level")) {
            placeholderLevel = new PlaceholderBoolean(section.getString("level"));
        }
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        placeholderExperience.setPlaceholder(placeholder);
        if (placeholderLevel != null) {
            placeholderLevel.setPlaceholder(placeholder);
        }
    }

    @Override
    public ExperienceAction clone() {
        ExperienceAction clone = (ExperienceAction) super.clone();
        // Replaces the copied references with clones, so setPlaceholder on the copy acts on those
        // clones rather than on this action's objects.
        clone.placeholderExperience = (PlaceholderInteger) placeholderExperience.clone();
        if (placeholderLevel != null) {
            clone.placeholderLevel = (PlaceholderBoolean) placeholderLevel.clone();
        }
        return clone;
    }
}
