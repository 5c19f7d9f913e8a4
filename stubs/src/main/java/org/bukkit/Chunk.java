// Stand-in for the Paper API's org.bukkit.Chunk: a 16x16 column of a world with its persistent data.
package org.bukkit;

import org.bukkit.persistence.PersistentDataHolder;

public interface Chunk extends PersistentDataHolder {
}
