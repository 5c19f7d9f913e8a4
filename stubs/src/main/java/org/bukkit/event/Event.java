// Stand-in for the Paper API's org.bukkit.event.Event: the base of every event passed to listeners.
package org.bukkit.event;

import org.bukkit.Bukkit;
import org.jetbrains.annotations.NotNull;

public abstract class Event {

    public @NotNull String getEventName() {
        return getClass().getSimpleName();
    }

    public abstract @NotNull HandlerList getHandlers();

    public boolean callEvent() {
        Bukkit.getPluginManager().callEvent(this);
        return !(this instanceof Cancellable cancellable) || !cancellable.isCancelled();
    }

    public enum Result {
        DENY,
        DEFAULT,
        ALLOW
    }
}
