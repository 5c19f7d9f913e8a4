// Stand-in for the Paper API's org.bukkit.persistence.PersistentDataContainer: custom data stored under namespaced keys.
package org.bukkit.persistence;

import java.util.Set;

import org.bukkit.NamespacedKey;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PersistentDataContainer {

    <T, Z> void set(@NotNull NamespacedKey key, @NotNull PersistentDataType<T, Z> type, @NotNull Z value);

    @Nullable
    <T, Z> Z get(@NotNull NamespacedKey key, @NotNull PersistentDataType<T, Z> type);

    @NotNull
    Set<NamespacedKey> getKeys();

    void remove(@NotNull NamespacedKey key);

    boolean isEmpty();

    @NotNull
    PersistentDataAdapterContext getAdapterContext();
}
