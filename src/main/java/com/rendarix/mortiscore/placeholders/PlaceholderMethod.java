package com.rendarix.mortiscore.placeholders;

/**
 * Functional interface for setting placeholders in text.
 */
public interface PlaceholderMethod {

    /**
     * Sets placeholders in the given text.
     *
     * @param text The text to set placeholders in.
     * @return The text with placeholders replaced.
     */
    String setPlaceholders(String text);
}
