// Stand-in for the Paper API's org.bukkit.event.HandlerList: the handlers registered for one event class, by priority.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.plugin.RegisteredListener;
import org.jetbrains.annotations.NotNull;

public class HandlerList {

    private final List<RegisteredListener> handlers = new ArrayList<>();

    public synchronized void register(@NotNull RegisteredListener listener) {
        handlers.add(listener);
        handlers.sort(Comparator.comparing(RegisteredListener::getPriority));
    }

    public synchronized @NotNull RegisteredListener[] getRegisteredListeners() {
        return handlers.toArray(new RegisteredListener[0]);
    }
}
