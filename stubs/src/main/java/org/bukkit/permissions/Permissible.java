// Stand-in for the Paper API's org.bukkit.permissions.Permissible: something that holds permissions.
package org.bukkit.permissions;

import org.jetbrains.annotations.NotNull;

public interface Permissible extends ServerOperator {

    boolean hasPermission(@NotNull String name);
}
