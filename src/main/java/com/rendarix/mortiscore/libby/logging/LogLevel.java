package com.rendarix.mortiscore.libby.logging;

/**
 * The severity of a log message.
 */
public enum LogLevel {

    /**
     * Should only be logged when debug logging is enabled.
     */
    DEBUG,

    /**
     * Purely informational.
     */
    INFO,

    /**
     * A warning/non-serious error.
     */
    WARN,

    /**
     * A critical error.
     */
    ERROR;

}
