// Stand-in for the Paper API's org.bukkit.plugin.InvalidDescriptionException: thrown when a plugin.yml cannot be used.
package org.bukkit.plugin;

public class InvalidDescriptionException extends Exception {

    public InvalidDescriptionException(String message) {
        super(message);
    }

    public InvalidDescriptionException(Throwable cause, String message) {
        super(message, cause);
    }
}
