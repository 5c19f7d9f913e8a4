// Stand-in for the Paper API's org.bukkit.Keyed: something identified by a namespaced key.
package org.bukkit;

import org.jetbrains.annotations.NotNull;

public interface Keyed {

    @NotNull
    NamespacedKey getKey();
}
