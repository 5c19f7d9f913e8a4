/*
 * Grants the holder's player the permission node named by the action text, resolved for that
 * player, through the Vault permission service.
 */
package com.rendarix.mortiscore.menus.actions.type.permission;

import com.rendarix.mortiscore.menus.MenuHolder;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.entity.Player;

public class GivePermissionActionType extends PermissionActionType{

    public GivePermissionActionType(String text) {
        super(text);
    }

    @Override
    public void execute(MenuHolder holder) {
        Player player = holder.getPlayer();
        Permission permission = getPermission();
        // When no permission service is held, the action does nothing instead of failing.
        if (permission == null) return;
        permission.playerAdd(player,getText(player));
    }
}
