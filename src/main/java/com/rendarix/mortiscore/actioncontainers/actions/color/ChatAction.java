/*
 * Makes the executing player send the resolved message to chat as if they had typed it, and does
 * nothing when there is no player. The message itself is held and configured by ColorAction.
 */
package com.rendarix.mortiscore.actioncontainers.actions.color;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderComponent;
import com.rendarix.mortiscore.utils.ColorUtils;
import com.rendarix.mortiscore.utils.Executor;

import net.kyori.adventure.text.Component;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatAction extends ColorAction {

    public ChatAction(PlaceholderComponent placeholderMessage) {
        super(placeholderMessage);
    }

    public ChatAction(Component message) {
        super(message);
    }

    public ChatAction(MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);
    }

    @Override
    public void execute(Executor executor, Placeholder placeholder) {
        Player player = executor.getPlayer();
        if (player == null) return;

        // Player.chat takes a String, so the resolved Component goes through ColorUtils.color
        // first. Because it passes through normal chat handling, text starting with "/" is run as
        // a command by the player.
        player.chat(
                ColorUtils.color(
                        getPlaceholderMessage().getObject(placeholder)
                )
        );
    }
}
