/*
 * A single test of whether a given Bukkit event matches the implementing object.
 */
package com.rendarix.mortiscore.menus;

import org.bukkit.event.Event;

public interface Eventable {

    boolean isEvent(Event event);

}
