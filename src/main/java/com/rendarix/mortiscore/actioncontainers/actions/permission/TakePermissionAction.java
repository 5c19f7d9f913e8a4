/*
 * Revokes a permission node from the player running the action, through a Vault Permission
 * service. It mirrors GivePermissionAction, differing only in the call to playerRemove, and relies
 * on PermissionAction for the service and the node.
 */
package com.rendarix.mortiscore.actioncontainers.actions.permission;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderString;
import com.rendarix.mortiscore.utils.Executor;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class TakePermissionAction extends PermissionAction {
    public TakePermissionAction(final Permission permissions, final PlaceholderString placeholderPermission) {
        super(permissions, placeholderPermission);
    }

    public TakePermissionAction(final Permission permissions, final String permission) {
        super(permissions, permission);
    }

    public TakePermissionAction(final MortisCore core, final JavaPlugin plugin, final ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);
    }

    @Override
    public void execute(final Executor executor, final Placeholder placeholder) {
        // An online Player is required here, not the OfflinePlayer used by the money actions.
        final Player player = executor.getPlayer();
        // With no player behind the executor, nothing is removed and no error is raised.
        if (player == null) return;

        // The node is evaluated with the placeholder passed to this call before it is handed to
        // playerRemove.
        this.getPermissions().playerRemove(player, this.getPlaceholderPermission().getObject(placeholder));
    }
}
