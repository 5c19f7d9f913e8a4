/*
 * Base for menu actions that change a player's permissions. Each instance keeps the permission
 * service taken from MortisCore when it is built.
 */
package com.rendarix.mortiscore.menus.actions.type.permission;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.menus.actions.type.ActionType;

import net.milkbowl.vault.permission.Permission;

public abstract class PermissionActionType extends ActionType{

    /**
     * Read once at construction, so existing actions keep whatever value the plugin held then,
     * including null.
     */
    private final Permission permission = MortisCore.getInstance().getPermission();

    protected PermissionActionType(String text) {
        super(text);
    }

    public Permission getPermission() {
        return permission;
    }
}
