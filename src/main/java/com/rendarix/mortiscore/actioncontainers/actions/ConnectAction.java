/*
 * Moves an online player to another server behind a BungeeCord proxy. It resolves the server name
 * through a PlaceholderString at execution time and then sends a plugin message through the stored
 * plugin on the BungeeCord channel. It needs that plugin to have registered the outgoing channel
 * first, which MortisCore does on enable.
 */
package com.rendarix.mortiscore.actioncontainers.actions;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;
import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderString;
import com.rendarix.mortiscore.utils.Executor;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public class ConnectAction extends Action {

    /**
     * The plugin used as the message source; it is final, so clones share it.
     */
    private final JavaPlugin plugin;

    private PlaceholderString placeholderServer;

    public ConnectAction(JavaPlugin plugin, PlaceholderString placeholderServer) {
        this.plugin = plugin;
        this.placeholderServer = placeholderServer;
    }

    public ConnectAction(String server, JavaPlugin plugin) {
        // Wraps a fixed server name with a null second argument.
        this(plugin, new PlaceholderString(server, null));
    }

    public ConnectAction(MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);
        // Sent as MortisCore, which registers the outgoing "BungeeCord" channel, whichever plug-in
        // loaded the action.
        this.plugin = core;
        // Reads the server name from the "server" key of the section.
        this.placeholderServer = new PlaceholderString(section.getString("server"));
    }

    @Override
    public void execute(Executor executor, Placeholder placeholder) {
        // Requires both an offline-player record and that player being online; if either is
        // missing, no message is sent.
        OfflinePlayer offlinePlayer = executor.getOfflinePlayer();

        if (offlinePlayer == null) {
            return;
        }

        Player player = offlinePlayer.getPlayer();
        if (player == null) {
            return;
        }

        // The server name is resolved on every execution, so the same action can target different
        // servers depending on the placeholder.
        connect(player, placeholderServer.getObject(placeholder));
    }

    // Sends the BungeeCord "Connect" plugin message to move the player to the named server
    public void connect(Player player, String name) {
        ByteArrayDataOutput out = ByteStreams.newDataOutput();
        // The payload is two DataOutput UTF strings in order, the subchannel "Connect" followed by
        // the target server name.
        out.writeUTF("Connect");
        out.writeUTF(name);
        player.sendPluginMessage(plugin, "BungeeCord", out.toByteArray());
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        this.placeholderServer.setPlaceholder(placeholder);
    }

    @Override
    public ConnectAction clone() {
        ConnectAction clone = (ConnectAction) super.clone();
        // Only the server placeholder is cloned; the plugin reference is shared with the original.
        clone.placeholderServer = (PlaceholderString) placeholderServer.clone();
        return clone;
    }
}
