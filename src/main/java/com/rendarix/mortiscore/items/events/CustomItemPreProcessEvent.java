/*
 * Placeholder-only event with no item attached, carrying just the placeholder it is constructed
 * with.
 */
package com.rendarix.mortiscore.items.events;

import com.rendarix.mortiscore.events.PlaceholderEvent;
import com.rendarix.mortiscore.placeholders.Placeholder;

public class CustomItemPreProcessEvent extends PlaceholderEvent {

    public CustomItemPreProcessEvent(Placeholder placeholder) {
        super(placeholder);
    }

}
