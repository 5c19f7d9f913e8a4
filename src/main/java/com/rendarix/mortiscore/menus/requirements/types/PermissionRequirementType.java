/*
 * Passes when a player has a configured permission node, or lacks it when reversed. The node is
 * resolved for each player through PlaceholderAPI, so one entry can test a node specific to that
 * player.
 */
package com.rendarix.mortiscore.menus.requirements.types;

import com.rendarix.mortiscore.menus.requirements.types.manager.RequirementTypeRegister;
import com.rendarix.mortiscore.utils.MessageUtils;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class PermissionRequirementType extends RequirementType {
    public final static RequirementTypeRegister REGISTER = new RequirementTypeRegister(PermissionRequirementType.class) {
        @Override
        public PermissionRequirementType getRequirementType(ConfigurationSection section) {
            return new PermissionRequirementType(isReverse(section), section.getString("permission"));
        }
    };

    private final boolean reverse;
    private final String permission;

    public PermissionRequirementType(boolean reverse, String permission){
        this.reverse = reverse;
        this.permission = permission;
    }

    @Override
    public boolean hasRequirement(Player player) {
        // hasPermission is evaluated on the resolved node, and the reverse flag inverts its result
        // through !=.
        return isReverse() != player.hasPermission(getPermission(player));
    }

    public String getPermission(Player player){
        return MessageUtils.setPlaceholderAPI(permission, player);
    }

    public boolean isReverse() {
        return reverse;
    }

    public String getPermission() {
        return permission;
    }
}
