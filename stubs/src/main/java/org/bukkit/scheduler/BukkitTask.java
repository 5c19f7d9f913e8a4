// Stand-in for the Paper API's org.bukkit.scheduler.BukkitTask: a task scheduled on the server.
package org.bukkit.scheduler;

public interface BukkitTask {

    int getTaskId();

    boolean isCancelled();

    void cancel();
}
