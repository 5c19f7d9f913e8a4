/*
 * Runs a configured command as the server console. It resolves the command text through a
 * PlaceholderString each time it runs, so placeholders can inject per-execution values. The
 * executor is not used, so the command always runs with console permissions whoever triggered it.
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
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public class ConsoleCommandAction extends Action {

    /**
     * Holds the command text without any check or preprocessing before dispatch.
     */
    private PlaceholderString placeholderCommand;

    public ConsoleCommandAction(PlaceholderString placeholderCommand) {
        this.placeholderCommand = placeholderCommand;
    }

    public ConsoleCommandAction(String command) {
        // Wraps a fixed command with a null second argument.
        this(new PlaceholderString(command, null));
    }

    public ConsoleCommandAction(MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);
        // Reads the command from the "command" key of the section.
        this.placeholderCommand = new PlaceholderString(section.getString("command"));
    }

    @Override
    public void execute(Executor executor, Placeholder placeholder) {
        // The executor argument is ignored; dispatch always uses the console sender.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), placeholderCommand.getObject(placeholder));
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        placeholderCommand.setPlaceholder(placeholder);
    }

    @Override
    public ConsoleCommandAction clone() {
        ConsoleCommandAction clone = (ConsoleCommandAction) super.clone();
        // Cloning the placeholder keeps a later setPlaceholder on the clone from changing the
        // original's command.
        clone.placeholderCommand = (PlaceholderString) placeholderCommand.clone();
        return clone;
    }
}
