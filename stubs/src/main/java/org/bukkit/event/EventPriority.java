// Stand-in for the Paper API's org.bukkit.event.EventPriority: the order in which handlers run, first to last.
package org.bukkit.event;

public enum EventPriority {
    LOWEST,
    LOW,
    NORMAL,
    HIGH,
    HIGHEST,
    MONITOR
}
