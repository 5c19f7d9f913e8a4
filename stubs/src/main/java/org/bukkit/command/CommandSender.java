// Stand-in for the Paper API's org.bukkit.command.CommandSender: who sends a command and receives its answers.
package org.bukkit.command;

import net.kyori.adventure.audience.Audience;

import org.bukkit.permissions.Permissible;
import org.jetbrains.annotations.NotNull;

public interface CommandSender extends Audience, Permissible {

    void sendMessage(@NotNull String message);

    @NotNull String getName();
}
