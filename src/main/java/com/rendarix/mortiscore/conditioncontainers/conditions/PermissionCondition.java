/*
 * Asks whether the executing online player holds a permission node, and ReverseCondition can
 * invert the answer. The node name comes from a placeholder string that is read against the
 * check-time placeholder. Instances built from a config section read the node from "permission".
 */
package com.rendarix.mortiscore.conditioncontainers.conditions;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderBoolean;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderString;
import com.rendarix.mortiscore.utils.Executor;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public class PermissionCondition extends ReverseCondition {

    private PlaceholderString placeholderPermission;

    public PermissionCondition(PlaceholderBoolean placeholderReverse, PlaceholderString placeholderPermission) {
        super(placeholderReverse);
        this.placeholderPermission = placeholderPermission;
    }

    public PermissionCondition(boolean reverse, String permission) {
        this(new PlaceholderBoolean(reverse), new PlaceholderString(permission, null));
    }

    public PermissionCondition(MortisCore mortisCore, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(mortisCore, plugin, section);
        placeholderPermission = new PlaceholderString(section.getString("permission"));
    }

    @Override
    public boolean hasRequirementAbstract(Executor executor, Placeholder placeholder) {
        Player target = executor.getPlayer();
        // With no online player the raw result is false. If reverse is set, the final result is
        // therefore true.
        if (target == null) return false;
        // The node name is obtained from the placeholder object on each check rather than stored
        // as fixed text.
        return target.hasPermission(placeholderPermission.getObject(placeholder));
    }

    @Override
    public void setPlaceholderAbstract(Placeholder placeholder) {
        placeholderPermission.setPlaceholder(placeholder);
    }

    @Override
    public PermissionCondition clone() {
        PermissionCondition clone = (PermissionCondition) super.clone();
        // Copies the permission placeholder, so setting a placeholder on the clone doesn't alter
        // the original.
        clone.setPlaceholderPermission((PlaceholderString) placeholderPermission.clone());
        return clone;
    }
}
