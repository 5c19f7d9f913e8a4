// Stand-in for the Paper API's org.bukkit.scheduler.BukkitTask: a task scheduled on the server.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public interface BukkitTask {

    int getTaskId();

    @NotNull Plugin getOwner();

    boolean isCancelled();

    void cancel();
}
