// Stand-in for the Paper API's org.bukkit.command.CommandMap: the server's commands by label.
package org.bukkit.command;

import org.jetbrains.annotations.NotNull;

public interface CommandMap {

    boolean register(@NotNull String fallbackPrefix, @NotNull Command command);

    boolean dispatch(@NotNull CommandSender sender, @NotNull String cmdLine);
}
