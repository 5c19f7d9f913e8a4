// Stand-in for the Paper server's messenger (org.bukkit.plugin.messaging.Messenger): the outgoing channels each plug-in registered.
package standin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.messaging.Messenger;
import org.jetbrains.annotations.NotNull;

public class StandInMessenger implements Messenger {

    private final Map<Plugin, Set<String>> outgoing = new HashMap<>();

    @Override
    public synchronized void registerOutgoingPluginChannel(@NotNull Plugin plugin, @NotNull String channel) {
        // Channel names are stored as given with no check, where the server's messenger rejects
        // malformed or reserved names.
        outgoing.computeIfAbsent(plugin, key -> new HashSet<>()).add(channel);
    }

    @Override
    public synchronized boolean isOutgoingChannelRegistered(@NotNull Plugin plugin, @NotNull String channel) {
        return outgoing.getOrDefault(plugin, Set.of()).contains(channel);
    }
}
