// Stand-in for the Paper API's org.bukkit.configuration.InvalidConfigurationException: thrown when a configuration cannot be read.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {

    public InvalidConfigurationException(String msg) {
        super(msg);
    }

    public InvalidConfigurationException(Throwable cause) {
        super(cause);
    }
}
