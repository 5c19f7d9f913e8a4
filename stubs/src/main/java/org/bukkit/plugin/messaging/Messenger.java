// Stand-in for the Paper API's org.bukkit.plugin.messaging.Messenger: the plug-in message channels plug-ins registered.
package org.bukkit.plugin.messaging;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public interface Messenger {

    void registerOutgoingPluginChannel(@NotNull Plugin plugin, @NotNull String channel);

    boolean isOutgoingChannelRegistered(@NotNull Plugin plugin, @NotNull String channel);
}
