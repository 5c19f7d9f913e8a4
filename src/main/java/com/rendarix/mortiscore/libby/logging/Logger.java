package com.rendarix.mortiscore.libby.logging;

import com.rendarix.mortiscore.libby.logging.adapters.LogAdapter;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A simple wrapper over {@link LogAdapter} that
 * supports debug logging.
 */
public class Logger {
    /**
     * Every message that passes the level filter goes to this adapter.
     */
    private final LogAdapter adapter;
    /**
     * Defaults to INFO, so DEBUG messages are dropped until setLevel lowers the threshold.
     */
    private LogLevel level = LogLevel.INFO;

    public Logger(@NotNull LogAdapter adapter) {
        // A null adapter fails here at construction rather than on the first log call.
        this.adapter = Objects.requireNonNull(adapter, "adapter");
    }

    /**
     * Gets the current log level.
     *
     * @return log level
     */
    @NotNull
    public LogLevel getLevel() {
        return level;
    }

    /**
     * Sets the log level.
     *
     * @param level log level
     */
    public void setLevel(@NotNull LogLevel level) {
        this.level = Objects.requireNonNull(level, "level");
    }

    private boolean canLog(@NotNull LogLevel level) {
        // Relies on LogLevel declaration order DEBUG < INFO < WARN < ERROR. A message passes when
        // its level is at or above the current one. Example: at WARN, WARN and ERROR pass and INFO
        // is dropped. A null level throws instead of being skipped.
        return Objects.requireNonNull(level, "level").compareTo(this.level) >= 0;
    }

    /**
     * Logs a message with the adapter.
     *
     * @param level the level
     * @param message the message
     */
    public void log(@NotNull LogLevel level, @Nullable String message) {
        // Filtered messages never reach the adapter, so adapters need no level check of their own.
        if (canLog(level)) {
            adapter.log(level, message);
        }
    }

    public void log(@NotNull LogLevel level, @Nullable String message, @Nullable Throwable throwable) {
        if (canLog(level)) {
            adapter.log(level, message, throwable);
        }
    }

    /**
     * Logs a debug message.
     *
     * @param message the message
     */
    public void debug(String message) {
        log(LogLevel.DEBUG, message);
    }

    /**
     * Logs a debug message.
     *
     * @param message the message
     * @param throwable error
     */
    public void debug(@Nullable String message, @Nullable Throwable throwable) {
        log(LogLevel.DEBUG, message, throwable);
    }

    /**
     * Logs a info message.
     *
     * @param message the message
     */
    public void info(@Nullable String message) {
        log(LogLevel.INFO, message);
    }

    /**
     * Logs a info message.
     *
     * @param message the message
     * @param throwable error
     */
    public void info(@Nullable String message, @Nullable Throwable throwable) {
        log(LogLevel.INFO, message, throwable);
    }

    /**
     * Logs a warning message.
     *
     * @param message the message
     */
    public void warn(@Nullable String message) {
        log(LogLevel.WARN, message);
    }

    /**
     * Logs a warning message.
     *
     * @param message the message
     * @param throwable error
     */
    public void warn(@Nullable String message, @Nullable Throwable throwable) {
        log(LogLevel.WARN, message, throwable);
    }

    /**
     * Logs a error message.
     *
     * @param message the message
     */
    public void error(@Nullable String message) {
        log(LogLevel.ERROR, message);
    }

    /**
     * Logs a error message.
     *
     * @param message the message
     * @param throwable error
     */
    public void error(@Nullable String message, @Nullable Throwable throwable) {
        log(LogLevel.ERROR, message, throwable);
    }

}
