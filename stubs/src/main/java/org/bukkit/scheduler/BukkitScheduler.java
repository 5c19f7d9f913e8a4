// Stand-in for the Paper API's org.bukkit.scheduler.BukkitScheduler: runs plug-in tasks on server ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public interface BukkitScheduler {

    int scheduleSyncDelayedTask(@NotNull Plugin plugin, @NotNull Runnable task, long delay);

    int scheduleSyncDelayedTask(@NotNull Plugin plugin, @NotNull Runnable task);

    void cancelTask(int taskId);

    @NotNull BukkitTask runTaskTimer(@NotNull Plugin plugin, @NotNull Runnable task, long delay, long period);
}
