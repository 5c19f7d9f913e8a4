/*
 * Sends a MiniMessage-built component only to the player behind the executor that runs the action.
 * MiniMessageAction handles construction and stores the message, so this class adds only the
 * delivery step in execute.
 */
package com.rendarix.mortiscore.actioncontainers.actions.minimessage;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderMiniMessage;
import com.rendarix.mortiscore.utils.Executor;

import net.kyori.adventure.text.Component;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MiniMessagePlayerAction extends MiniMessageAction {
    public MiniMessagePlayerAction(final PlaceholderMiniMessage placeholderMessage) {
        super(placeholderMessage);
    }

    public MiniMessagePlayerAction(final Component message) {
        super(message);
    }

    public MiniMessagePlayerAction(final MortisCore core, final JavaPlugin plugin, final ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);
    }

    @Override
    public void execute(final Executor executor, final Placeholder placeholder) {
        final Player player = executor.getPlayer();
        // Executors that have no Player give null here, and the action then does nothing instead
        // of throwing.
        if (player == null) return;

        // The message is evaluated with the placeholder passed in at run time, not one fixed when
        // the action was built.
        player.sendMessage(this.getPlaceholderMessage().getObject(placeholder));
    }
}
