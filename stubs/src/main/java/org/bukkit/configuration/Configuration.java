// Stand-in for the Paper API's org.bukkit.configuration.Configuration: the root section of a configuration.
package org.bukkit.configuration;

public interface Configuration extends ConfigurationSection {
}
