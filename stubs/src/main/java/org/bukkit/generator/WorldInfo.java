// Stand-in for the Paper API's org.bukkit.generator.WorldInfo: what is known of a world before it is built.
package org.bukkit.generator;

public interface WorldInfo {

    String getName();

    int getMinHeight();

    int getMaxHeight();
}
