// Stand-in for the Paper API's org.bukkit.persistence.PersistentDataHolder: something that carries custom data.
package org.bukkit.persistence;

import org.jetbrains.annotations.NotNull;

public interface PersistentDataHolder {

    @NotNull
    PersistentDataContainer getPersistentDataContainer();
}
