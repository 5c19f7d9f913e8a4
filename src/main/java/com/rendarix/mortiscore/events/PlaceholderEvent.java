/*
 * Bukkit event that carries one Placeholder. Listeners extend it through addPlaceholder, which
 * adds to that same carried object, so whoever fired the event can read the additions from it.
 */
package com.rendarix.mortiscore.events;

import com.rendarix.mortiscore.placeholders.Placeholder;

import lombok.Getter;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

public class PlaceholderEvent extends Event {

    /**
     * Bukkit finds listeners through the static getHandlerList, so both accessors return this one
     * shared list.
     */
    private static final HandlerList handlers = new HandlerList();
    @Getter
    private final Placeholder placeholder;

    public PlaceholderEvent(Placeholder placeholder) {
        this.placeholder = placeholder;
    }

    public void addPlaceholder(Placeholder placeholder) {
        this.placeholder.addPlaceholder(placeholder);
    }

    @Override
    public @NotNull HandlerList getHandlers() {
        return handlers;
    }

    public static @NotNull HandlerList getHandlerList() {
        return handlers;
    }
}
