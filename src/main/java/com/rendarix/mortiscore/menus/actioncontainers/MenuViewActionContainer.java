/*
 * Holds actions that apply to every event: isEvent returns true for any input, even null, since it
 * never inspects the event.
 */
package com.rendarix.mortiscore.menus.actioncontainers;

import com.rendarix.mortiscore.actioncontainers.EventableActionContainer;
import com.rendarix.mortiscore.actioncontainers.actions.Action;

import java.util.List;

import org.bukkit.event.Event;

public class MenuViewActionContainer extends EventableActionContainer {

    public MenuViewActionContainer(List<Action> actions) {
        super(actions);
    }

    @Override
    public boolean isEvent(Event e) {
        return true;
    }
}
