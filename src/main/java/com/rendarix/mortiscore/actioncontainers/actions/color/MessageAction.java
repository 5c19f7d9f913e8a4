/*
 * Sends the resolved message component privately to the executing player and does nothing when
 * there is no player.
 */
package com.rendarix.mortiscore.actioncontainers.actions.color;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderComponent;
import com.rendarix.mortiscore.utils.Executor;

import net.kyori.adventure.text.Component;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MessageAction extends ColorAction {

    public MessageAction(PlaceholderComponent placeholderMessage) {
        super(placeholderMessage);
    }

    public MessageAction(Component message) {
        super(message);
    }

    public MessageAction(MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);
    }

    @Override
    public void execute(Executor executor, Placeholder placeholder) {
        Player player = executor.getPlayer();
        if (player == null) return;

       // Unlike ChatAction, the Component is delivered directly with no ColorUtils conversion, and
       // only this player receives it.
       player.sendMessage(getPlaceholderMessage().getObject(placeholder));
    }
}
