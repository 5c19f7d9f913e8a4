// Stand-in for the Paper API's org.bukkit.plugin.ServicesManager: services that plug-ins provide to each other.
package org.bukkit.plugin;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ServicesManager {

    <T> void register(@NotNull Class<T> service, @NotNull T provider, @NotNull Plugin plugin, @NotNull ServicePriority priority);

    <T> @Nullable RegisteredServiceProvider<T> getRegistration(@NotNull Class<T> service);
}
