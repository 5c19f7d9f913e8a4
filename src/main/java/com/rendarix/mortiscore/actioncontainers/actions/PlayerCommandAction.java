/*
 * Makes the executing player run a command whose text is resolved from a placeholder string when
 * the action executes. The text comes from a constructor argument or from the config key
 * "command". setPlaceholder and clone forward to or copy that single holder.
 */
package com.rendarix.mortiscore.actioncontainers.actions;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderString;
import com.rendarix.mortiscore.utils.Executor;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public class PlayerCommandAction extends Action {

    private PlaceholderString placeholderCommand;

    public PlayerCommandAction(PlaceholderString placeholderCommand) {
        this.placeholderCommand = placeholderCommand;
    }

    public PlayerCommandAction(String command) {
        this(new PlaceholderString(command, null));
    }

    public PlayerCommandAction(MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);
        // ConfigurationSection.getString yields null for a missing "command" key, and that null is
        // handed to the PlaceholderString unchanged.
        placeholderCommand = new PlaceholderString(section.getString("command"));
    }

    @Override
    public void execute(Executor executor, Placeholder placeholder) {
        Player player = executor.getPlayer();
        // The command is issued as the player, so without a player the action does nothing and
        // falls back to no other sender.
        if (player == null) return;

        // The player is the command sender, so Bukkit applies that player's permissions to the
        // dispatched command.
        Bukkit.dispatchCommand(player, placeholderCommand.getObject(placeholder));
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        placeholderCommand.setPlaceholder(placeholder);
    }

    @Override
    public PlayerCommandAction clone() {
        PlayerCommandAction clone = (PlayerCommandAction) super.clone();
        clone.placeholderCommand = (PlaceholderString) placeholderCommand.clone();
        return clone;
    }
}
