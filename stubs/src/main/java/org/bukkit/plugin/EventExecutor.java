// Stand-in for the Paper API's org.bukkit.plugin.EventExecutor: runs one handler for an event.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.EventException;
import org.bukkit.event.Listener;
import org.jetbrains.annotations.NotNull;

public interface EventExecutor {

    void execute(@NotNull Listener listener, @NotNull Event event) throws EventException;
}
