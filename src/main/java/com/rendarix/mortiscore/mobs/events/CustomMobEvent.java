package com.rendarix.mortiscore.mobs.events;

import com.rendarix.mortiscore.events.PlaceholderEvent;
import com.rendarix.mortiscore.mobs.CustomMob;
import com.rendarix.mortiscore.placeholders.Placeholder;

import lombok.Getter;

/**
 * Represents a custom mob event triggered within the plugin.
 *
 */
@Getter
public class CustomMobEvent extends PlaceholderEvent {

    private final CustomMob customMob;

    /**
     * Constructs a new CustomMobEvent instance with the provided custom mob and placeholder.
     *
     * @param customMob The custom mob associated with the event.
     * @param placeholder The placeholder associated with the event.
     */
    public CustomMobEvent(CustomMob customMob, Placeholder placeholder) {
        // The placeholder is held by PlaceholderEvent; this class adds only the mob.
        super(placeholder);
        this.customMob = customMob;
    }

}
