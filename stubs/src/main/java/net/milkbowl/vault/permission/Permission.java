// Stand-in for Vault's net.milkbowl.vault.permission.Permission: the permission service that plug-ins look up.
package net.milkbowl.vault.permission;

import org.bukkit.entity.Player;

public abstract class Permission {

    public abstract boolean playerAdd(Player player, String permission);

    public abstract boolean playerRemove(Player player, String permission);
}
