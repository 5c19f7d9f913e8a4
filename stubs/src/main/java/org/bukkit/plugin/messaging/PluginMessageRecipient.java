// Stand-in for the Paper API's org.bukkit.plugin.messaging.PluginMessageRecipient: something plug-in messages can be sent to.
package org.bukkit.plugin.messaging;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public interface PluginMessageRecipient {

    void sendPluginMessage(@NotNull Plugin source, @NotNull String channel, @NotNull byte[] message);
}
