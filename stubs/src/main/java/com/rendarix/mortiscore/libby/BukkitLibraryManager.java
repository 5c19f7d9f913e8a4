// Stand-in for libby's BukkitLibraryManager (relocated into com.rendarix.mortiscore.libby): an outside library not served.
package com.rendarix.mortiscore.libby;

import org.bukkit.plugin.Plugin;

public class BukkitLibraryManager {

    // Libraries are only fetched by loadLibrary, which nothing calls, so there is nothing to set up.
    public BukkitLibraryManager(Plugin plugin, String directoryName) {
    }
}
