/*
 * Common base for the menu events: it passes the placeholder up and makes each subclass say which
 * menu the event concerns.
 */
package com.rendarix.mortiscore.menus.events;

import com.rendarix.mortiscore.events.PlaceholderEvent;
import com.rendarix.mortiscore.menus.CustomMenu;
import com.rendarix.mortiscore.placeholders.Placeholder;

public abstract class CustomMenuEvent extends PlaceholderEvent {

    public CustomMenuEvent(Placeholder placeholder) {
        super(placeholder);
    }

    /**
     * Each subclass in this document answers from its holder.
     */
    public abstract CustomMenu getCustomMenu();

}
