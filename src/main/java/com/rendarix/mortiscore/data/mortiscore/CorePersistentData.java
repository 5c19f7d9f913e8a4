/*
 * Passes the fixed first argument "mortiscore", together with the given container, to the
 * PersistentData base.
 */
package com.rendarix.mortiscore.data.mortiscore;

import com.rendarix.mortiscore.data.PersistentData;

import org.bukkit.persistence.PersistentDataContainer;

public class CorePersistentData extends PersistentData {

    public CorePersistentData(PersistentDataContainer container) {
        super("mortiscore", container);
    }
}
