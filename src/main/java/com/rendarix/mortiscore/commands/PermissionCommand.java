package com.rendarix.mortiscore.commands;

import com.rendarix.mortiscore.messages.Messages;

import java.util.List;

import lombok.Getter;

import org.bukkit.command.CommandSender;

/**
 * A named command that runs and completes only for senders holding its permission.
 */
@Getter
public abstract class PermissionCommand {

    private final String name;
    private final String permission;
    private final Messages messages;

    protected PermissionCommand(String name, String permission, Messages messages) {
        this.name = name;
        this.permission = permission;
        this.messages = messages;
    }

    /**
     * Answers with "no_permission" and runs nothing when the sender lacks the permission.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        if (!sender.hasPermission(permission)) {
            messages.sendMessage(sender, "no_permission");
            return false;
        }
        return onCommand(sender, label, args);
    }

    /**
     * Null when the sender lacks the permission or there is nothing to suggest.
     */
    public List<String> tabComplete(CommandSender sender, String label, String[] args) {
        if (!sender.hasPermission(permission)) return null;
        return onTabComplete(sender, label, args);
    }

    public abstract boolean onCommand(CommandSender sender, String label, String[] args);

    public abstract List<String> onTabComplete(CommandSender sender, String label, String[] args);
}
