/*
 * An event holding only a placeholder, called before a custom block is looked up; the placeholder
 * it holds after the call is the one used for matching.
 */
package com.rendarix.mortiscore.blocks.events;

import com.rendarix.mortiscore.events.PlaceholderEvent;
import com.rendarix.mortiscore.placeholders.Placeholder;

public class CustomBlockPreProcessEvent extends PlaceholderEvent {
    public CustomBlockPreProcessEvent(Placeholder placeholder) {
        super(placeholder);
    }
}
