/*
 * Base for the custom block events, holding the matched custom block and the placeholder passed to
 * the parent event. Lombok gives the cancelled flag a getter and setter, which together meet
 * Cancellable.
 */
package com.rendarix.mortiscore.blocks.events;

import com.rendarix.mortiscore.blocks.CustomBlock;
import com.rendarix.mortiscore.events.PlaceholderEvent;
import com.rendarix.mortiscore.placeholders.Placeholder;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.event.Cancellable;

@Getter
@Setter
public class CustomBlockEvent extends PlaceholderEvent implements Cancellable {
    private final CustomBlock customBlock;

    public CustomBlockEvent(CustomBlock customBlock, Placeholder placeholder) {
        super(placeholder);
        this.customBlock = customBlock;
    }

    /**
     * Starts false; BlockListener reads it once the event has been called and skips its own work
     * if it was set during the call.
     */
    private boolean cancelled;
}
