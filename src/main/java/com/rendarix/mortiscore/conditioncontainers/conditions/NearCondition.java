/*
 * Tests whether the executing online player stands within a configured distance of a configured
 * location, and ReverseCondition can invert the result. Location and distance are placeholder
 * objects whose values are read against the placeholder passed in at check time.
 * setPlaceholderAbstract forwards the same placeholder to both of them. Instances built from a
 * config section read a "location" subsection and a "distance" string.
 */
package com.rendarix.mortiscore.conditioncontainers.conditions;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderBoolean;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderInteger;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderLocation;
import com.rendarix.mortiscore.utils.CoreLocation;
import com.rendarix.mortiscore.utils.Executor;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public class NearCondition extends ReverseCondition {

    private PlaceholderLocation placeholderLocation;
    private PlaceholderInteger placeholderDistance;

    public NearCondition(PlaceholderBoolean placeholderReverse, PlaceholderLocation placeholderLocation, PlaceholderInteger placeholderDistance) {
        super(placeholderReverse);
        this.placeholderLocation = placeholderLocation;
        this.placeholderDistance = placeholderDistance;
    }

    public NearCondition(boolean reverse, CoreLocation location, int distance) {
        this(new PlaceholderBoolean(reverse), new PlaceholderLocation(location), new PlaceholderInteger(distance));
    }

    public NearCondition(MortisCore mortisCore, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(mortisCore, plugin, section);
        placeholderLocation = new PlaceholderLocation(section.getConfigurationSection("location"));
        placeholderDistance = new PlaceholderInteger(section.getString("distance"));
    }

    @Override
    public boolean hasRequirementAbstract(Executor executor, Placeholder placeholder) {
        Player target = executor.getPlayer();
        // Only an online Player has a world and a location, so without one the raw result is
        // false.
        if (target == null) return false;
        CoreLocation location = placeholderLocation.getObject(placeholder);
        // A player in another world is not near.
        if (!target.getWorld().equals(location.getWorld())) return false;
        // The bound is inclusive: with a distance of 10, a player 10.0 blocks away passes and a
        // player 10.5 blocks away fails. The world check above must come first, because Bukkit's
        // Location.distance throws when the two locations are in different worlds.
        return placeholderDistance.getObject(placeholder) >= target.getLocation().distance(location);
    }

    @Override
    public void setPlaceholderAbstract(Placeholder placeholder) {
        placeholderLocation.setPlaceholder(placeholder);
        placeholderDistance.setPlaceholder(placeholder);
    }

    @Override
    public NearCondition clone() {
        NearCondition clone = (NearCondition) super.clone();
        // Both placeholder objects are copied, so the clone and the original never share location
        // or distance state.
        clone.setPlaceholderLocation(placeholderLocation.clone());
        clone.setPlaceholderDistance((PlaceholderInteger) placeholderDistance.clone());
        return clone;
    }
}
