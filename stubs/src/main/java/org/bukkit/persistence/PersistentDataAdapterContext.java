// Stand-in for the Paper API's org.bukkit.persistence.PersistentDataAdapterContext: makes new containers for complex types.
package org.bukkit.persistence;

import org.jetbrains.annotations.NotNull;

public interface PersistentDataAdapterContext {

    @NotNull
    PersistentDataContainer newPersistentDataContainer();
}
