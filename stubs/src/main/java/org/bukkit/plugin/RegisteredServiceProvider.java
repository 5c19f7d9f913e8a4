// Stand-in for the Paper API's org.bukkit.plugin.RegisteredServiceProvider: a provider registered for a service.
package org.bukkit.plugin;

import org.jetbrains.annotations.NotNull;

public class RegisteredServiceProvider<T> {

    private final T provider;
    private final ServicePriority priority;

    /**
     * Service and plugin are dropped here, while Bukkit keeps both for getService and getPlugin.
     */
    public RegisteredServiceProvider(@NotNull Class<T> service, @NotNull T provider, @NotNull ServicePriority priority, @NotNull Plugin plugin) {
        this.provider = provider;
        this.priority = priority;
    }

    public @NotNull T getProvider() {
        return provider;
    }

    public @NotNull ServicePriority getPriority() {
        return priority;
    }
}
