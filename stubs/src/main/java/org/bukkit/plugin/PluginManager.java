// Stand-in for the Paper API's org.bukkit.plugin.PluginManager: finds plug-ins and passes events to their listeners.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PluginManager {

    @Nullable Plugin getPlugin(@NotNull String name);

    void callEvent(@NotNull Event event);

    void registerEvents(@NotNull Listener listener, @NotNull Plugin plugin);
}
