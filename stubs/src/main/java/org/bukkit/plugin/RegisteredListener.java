// Stand-in for the Paper API's org.bukkit.plugin.RegisteredListener: one handler in a HandlerList.
package org.bukkit.plugin;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventException;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.jetbrains.annotations.NotNull;

/**
 * Unlike Bukkit's RegisteredListener, this exposes neither its listener nor its ignoreCancelled
 * flag; the cancelled-event skip in callEvent matches Bukkit's.
 */
public class RegisteredListener {

    private final Listener listener;
    private final EventExecutor executor;
    private final EventPriority priority;
    private final Plugin plugin;
    private final boolean ignoreCancelled;

    public RegisteredListener(@NotNull Listener listener, @NotNull EventExecutor executor, @NotNull EventPriority priority, @NotNull Plugin plugin, boolean ignoreCancelled) {
        this.listener = listener;
        this.executor = executor;
        this.priority = priority;
        this.plugin = plugin;
        this.ignoreCancelled = ignoreCancelled;
    }

    public @NotNull Plugin getPlugin() {
        return plugin;
    }

    public @NotNull EventPriority getPriority() {
        return priority;
    }

    public void callEvent(@NotNull Event event) throws EventException {
        if (ignoreCancelled && event instanceof Cancellable cancellable && cancellable.isCancelled()) {
            return;
        }
        executor.execute(listener, event);
    }
}
