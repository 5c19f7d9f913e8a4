/*
 * Sends one MiniMessage-built component to every player who is online when the action runs, no
 * matter who triggered it. The three constructors only forward to MiniMessageAction, which owns
 * the message and passes placeholders on to it.
 */
package com.rendarix.mortiscore.actioncontainers.actions.minimessage;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderMiniMessage;
import com.rendarix.mortiscore.utils.Executor;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MiniBroadcastAction extends MiniMessageAction {
    public MiniBroadcastAction(final PlaceholderMiniMessage placeholderMessage) {
        super(placeholderMessage);
    }

    public MiniBroadcastAction(final Component message) {
        super(message);
    }

    public MiniBroadcastAction(final MortisCore core, final JavaPlugin plugin, final ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);
    }

    @Override
    public void execute(final Executor executor, final Placeholder placeholder) {
        // getObject is called inside the loop, so the message is evaluated once for each
        // recipient, always with the same placeholder; the executor argument is not used.
        for (final Player target : Bukkit.getOnlinePlayers()) {
            target.sendMessage(this.getPlaceholderMessage().getObject(placeholder));
        }
    }
}
