package com.rendarix.mortiscore.libby.logging.adapters;

import com.rendarix.mortiscore.libby.logging.LogLevel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An adapter for logging to the platform's logger.
 */
public interface LogAdapter {


    /**
     * Logs a message with the adapter.
     *
     * @param level the level
     * @param message the message
     */
    void log(@NotNull LogLevel level, @Nullable String message);

    /**
     * Same as the two-argument form with an extra throwable. The message and the throwable may
     * each be null.
     */
    void log(@NotNull LogLevel level, @Nullable String message, @Nullable Throwable throwable);

}
