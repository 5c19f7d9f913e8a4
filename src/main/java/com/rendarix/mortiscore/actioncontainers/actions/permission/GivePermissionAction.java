/*
 * Grants a permission node to the player running the action, through a Vault Permission service.
 * The service and the node placeholder live in PermissionAction, so execute only evaluates the
 * node string and adds it.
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

public class GivePermissionAction extends PermissionAction {
    public GivePermissionAction(final Permission permissions, final PlaceholderString placeholderPermission) {
        super(permissions, placeholderPermission);
    }

    public GivePermissionAction(final Permission permissions, final String permission) {
        super(permissions, permission);
    }

    public GivePermissionAction(final MortisCore core, final JavaPlugin plugin, final ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);
    }

    @Override
    public void execute(final Executor executor, final Placeholder placeholder) {
        // Needs an online Player, unlike the money actions, which work with an OfflinePlayer.
        final Player player = executor.getPlayer();
        // With no player behind the executor, the grant is skipped.
        if (player == null) return;

        // The node string is evaluated with the run-time placeholder before it is handed to
        // playerAdd.
        this.getPermissions().playerAdd(player, this.getPlaceholderPermission().getObject(placeholder));
    }
}
