/*
 * Base for the custom item events. It adds the affected CustomItem to a PlaceholderEvent, and the
 * placeholder is handed straight to the superclass.
 */
package com.rendarix.mortiscore.items.events;

import com.rendarix.mortiscore.events.PlaceholderEvent;
import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.placeholders.Placeholder;

import lombok.Getter;

@Getter
public class CustomItemEvent extends PlaceholderEvent {

    private final CustomItem customItem;

    public CustomItemEvent(CustomItem customItem, Placeholder placeholder) {
        super(placeholder);
        this.customItem = customItem;
    }
}
