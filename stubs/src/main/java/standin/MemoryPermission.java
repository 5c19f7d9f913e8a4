// Stand-in for a permissions plug-in behind Vault: grants and removals go to the PermissionStore.
package standin;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.entity.Player;

public class MemoryPermission extends Permission {

    @Override
    public boolean playerAdd(Player player, String permission) {
        PermissionStore.set(player.getUniqueId(), permission, true);
        return true;
    }

    @Override
    public boolean playerRemove(Player player, String permission) {
        PermissionStore.set(player.getUniqueId(), permission, false);
        return true;
    }
}
