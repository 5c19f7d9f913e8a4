/*
 * Reads, writes and removes one string stored under the key "detector", using the string helpers
 * inherited from PersistentData. It is built from a plugin and a container, and create does
 * nothing beyond calling setDetector.
 */
package com.rendarix.mortiscore.data.mortiscore;

import com.rendarix.mortiscore.data.PersistentData;

import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.plugin.java.JavaPlugin;

public class DetectorPersistentData extends PersistentData {

    private final String detectorKey = "detector";

    public DetectorPersistentData(JavaPlugin plugin, PersistentDataContainer container) {
        super(plugin, container);
    }

    public void create(String detector) {
        setDetector(detector);
    }

    public String getDetector() {
        return getString(detectorKey);
    }

    public void setDetector(String tag) {
        setString(detectorKey, tag);
    }

    public void removeDetector() {
        remove(detectorKey);
    }
}
