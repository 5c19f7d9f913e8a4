// Stand-in for the Paper server's scheduler (org.bukkit.scheduler.BukkitScheduler): tasks run on the ticks the server is asked for.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.jetbrains.annotations.NotNull;

public class StandInScheduler implements BukkitScheduler {

    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private long currentTick;
    private int nextId = 1;

    public void tick() {
        List<Task> due;
        synchronized (this) {
            currentTick++;
            due = new ArrayList<>();
            for (Task task : tasks.values()) {
                if (task.nextRun <= currentTick) {
                    due.add(task);
                }
            }
            due.sort(Comparator.comparingLong((Task task) -> task.nextRun).thenComparingInt(task -> task.id));
        }
        for (Task task : due) {
            if (task.isCancelled()) {
                continue;
            }
            try {
                task.runnable.run();
            } catch (Throwable exp) {
                Bukkit.getLogger().log(Level.WARNING, "Task #" + task.id + " for " + task.plugin.getDescription().getFullName() + " generated an exception", exp);
            }
            synchronized (this) {
                if (task.period > 0 && !task.cancelled) {
                    task.nextRun = currentTick + task.period;
                } else {
                    tasks.remove(task.id);
                }
            }
        }
    }

    public synchronized void cancelTasks(@NotNull Plugin plugin) {
        for (Task task : new ArrayList<>(tasks.values())) {
            if (task.plugin == plugin) {
                task.cancel();
            }
        }
    }

    /**
     * The plugin is not checked; the server's scheduler throws IllegalPluginAccessException when a
     * disabled plugin schedules a task.
     */
    private synchronized Task schedule(Plugin plugin, Runnable runnable, long delay, long period) {
        Task task = new Task(nextId++, plugin, runnable, currentTick + Math.max(delay, 0), period == 0 ? 1 : period);
        tasks.put(task.id, task);
        return task;
    }

    @Override
    public int scheduleSyncDelayedTask(@NotNull Plugin plugin, @NotNull Runnable task, long delay) {
        return schedule(plugin, task, delay, -1).id;
    }

    @Override
    public int scheduleSyncDelayedTask(@NotNull Plugin plugin, @NotNull Runnable task) {
        return scheduleSyncDelayedTask(plugin, task, 0);
    }

    @Override
    public synchronized void cancelTask(int taskId) {
        Task task = tasks.get(taskId);
        if (task != null) {
            task.cancel();
        }
    }

    @Override
    public @NotNull BukkitTask runTaskTimer(@NotNull Plugin plugin, @NotNull Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, period);
    }

    private final class Task implements BukkitTask {

        private final int id;
        private final Plugin plugin;
        private final Runnable runnable;
        private final long period;
        private long nextRun;
        private boolean cancelled;

        private Task(int id, Plugin plugin, Runnable runnable, long nextRun, long period) {
            this.id = id;
            this.plugin = plugin;
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }

        @Override
        public int getTaskId() {
            return id;
        }

        @Override
        public boolean isCancelled() {
            synchronized (StandInScheduler.this) {
                return cancelled;
            }
        }

        @Override
        public void cancel() {
            synchronized (StandInScheduler.this) {
                cancelled = true;
                tasks.remove(id);
            }
        }
    }
}
