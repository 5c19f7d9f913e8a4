/*
 * Routes /mortiscore to subcommands kept in a map by name. execute looks up the first argument in
 * lower case and passes the remaining arguments to that PermissionCommand, which checks the
 * sender's permission before running. Tab completion uses the same map: for the first argument it
 * lists the names the sender may use, and for later arguments it asks the chosen subcommand.
 * Either way it then keeps only the suggestions that start with the last typed word. The map is
 * filled once in the constructor, and SpawnCommand is its only entry.
 */
package com.rendarix.mortiscore.commands.mortiscore;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.blocks.manager.BlockManager;
import com.rendarix.mortiscore.commands.PermissionCommand;
import com.rendarix.mortiscore.commands.mortiscore.subcommands.SpawnCommand;
import com.rendarix.mortiscore.items.manager.ItemManager;
import com.rendarix.mortiscore.menus.manager.MenuManager;
import com.rendarix.mortiscore.messages.Messages;
import com.rendarix.mortiscore.mobs.manager.MobManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * The /mortiscore command. The first argument names a subcommand, which gets the remaining
 * arguments.
 */
public class CoreCommand extends Command {

    /**
     * Used only for the "wrong_usage" reply; the same object is also handed to SpawnCommand.
     */
    private final Messages messages;
    /**
     * Insertion order is kept, so first-argument suggestions list subcommands in the order they
     * were added.
     */
    private final Map<String, PermissionCommand> subcommands = new LinkedHashMap<>();

    public CoreCommand(Messages messages, MortisCore core, ItemManager itemManager, BlockManager blockManager, MenuManager menuManager, MobManager mobManager) {
        super("mortiscore");
        this.messages = messages;
        addSubcommand(new SpawnCommand(messages, mobManager));
    }

    private void addSubcommand(PermissionCommand command) {
        // A second subcommand with the same name replaces the earlier one.
        subcommands.put(command.getName(), command);
    }

    /**
     * Registers the command under the core's namespace, so it also answers to
     * /mortiscore:mortiscore.
     */
    public void register(MortisCore core) {
        Bukkit.getCommandMap().register(MortisCore.getNamespace(core), this);
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        // Locale.ROOT keeps the match independent of the server's default locale. With no
        // arguments the subcommand is null, so the usage message is sent.
        PermissionCommand subcommand = args.length == 0 ? null : subcommands.get(args[0].toLowerCase(Locale.ROOT));
        if (subcommand == null) {
            messages.sendMessage(sender, "wrong_usage");
            return false;
        }
        // Drops the subcommand name: "/mortiscore x a b" passes {"a", "b"}, and "/mortiscore x"
        // passes an empty array. The label is still the one typed for the whole command.
        return subcommand.execute(sender, label, Arrays.copyOfRange(args, 1, args.length));
    }

    /**
     * Suggests the subcommands the sender may use, then whatever the chosen subcommand suggests,
     * keeping only those that start with what has been typed.
     */
    @Override
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        // With no argument there is no typed word to filter by.
        if (args.length == 0) return new ArrayList<>();

        List<String> suggestions;
        if (args.length == 1) {
            suggestions = new ArrayList<>();
            for (PermissionCommand subcommand : subcommands.values()) {
                // Names the sender lacks permission for are left out, matching what execute would
                // refuse.
                if (sender.hasPermission(subcommand.getPermission())) suggestions.add(subcommand.getName());
            }
        } else {
            PermissionCommand subcommand = subcommands.get(args[0].toLowerCase(Locale.ROOT));
            if (subcommand == null) return new ArrayList<>();
            suggestions = subcommand.tabComplete(sender, alias, Arrays.copyOfRange(args, 1, args.length));
            // PermissionCommand.tabComplete returns null when the sender lacks permission; this is
            // turned into an empty list.
            if (suggestions == null) return new ArrayList<>();
        }

        // Case-insensitive prefix filter: a typed "ab" keeps "Abc" and drops "xab"; an empty last
        // argument keeps every suggestion.
        String typed = args[args.length - 1].toLowerCase(Locale.ROOT);
        List<String> matching = new ArrayList<>();
        for (String suggestion : suggestions) {
            if (suggestion.toLowerCase(Locale.ROOT).startsWith(typed)) matching.add(suggestion);
        }
        return matching;
    }
}
