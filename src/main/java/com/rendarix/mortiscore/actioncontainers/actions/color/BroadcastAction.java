/*
 * Sends one placeholder-resolved message component to every online player, including the executor.
 * Storage, config reading, placeholder binding and cloning of the message are inherited from
 * ColorAction.
 */
package com.rendarix.mortiscore.actioncontainers.actions.color;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderComponent;
import com.rendarix.mortiscore.utils.Executor;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class BroadcastAction extends ColorAction {

    public BroadcastAction(PlaceholderComponent placeholderMessage) {
        super(placeholderMessage);
    }

    public BroadcastAction(Component message) {
        super(message);
    }

    public BroadcastAction(MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);
    }

    @Override
    public void execute(Executor executor, Placeholder placeholder) {
        // Unlike the other color actions there is no player check, so this runs even when the
        // executor has no player.
        for (Player target : Bukkit.getOnlinePlayers()) {
            // The message is resolved inside the loop, once per recipient, always with the
            // executor's placeholder, so every player sees the same resolved text rather than text
            // resolved for themselves.
            target.sendMessage(getPlaceholderMessage().getObject(placeholder));
        }
    }
}
