// Stand-in for the custom-block-data library's CustomBlockData (relocated here by the plug-in): a block's persistent data, kept inside its chunk's container.
package com.rendarix.mortiscore.customblockdata;

import java.util.Set;

import org.bukkit.NamespacedKey;
import org.bukkit.block.Block;
import org.bukkit.persistence.PersistentDataAdapterContext;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;

public class CustomBlockData implements PersistentDataContainer {

    private final PersistentDataContainer chunkData;
    private final NamespacedKey key;

    public CustomBlockData(Block block, Plugin plugin) {
        this.chunkData = block.getChunk().getPersistentDataContainer();
        this.key = new NamespacedKey(plugin, "block_" + block.getX() + "_" + block.getY() + "_" + block.getZ());
    }

    // Each call reads the block's container from the chunk and, after a change, writes it back (or drops it when empty).
    private PersistentDataContainer read() {
        PersistentDataContainer data = chunkData.get(key, PersistentDataType.TAG_CONTAINER);
        return data != null ? data : chunkData.getAdapterContext().newPersistentDataContainer();
    }

    private void write(PersistentDataContainer data) {
        if (data.isEmpty()) {
            chunkData.remove(key);
        } else {
            chunkData.set(key, PersistentDataType.TAG_CONTAINER, data);
        }
    }

    @Override
    public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) {
        PersistentDataContainer data = read();
        data.set(key, type, value);
        write(data);
    }

    @Override
    public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) {
        return read().get(key, type);
    }

    @Override
    public Set<NamespacedKey> getKeys() {
        return read().getKeys();
    }

    @Override
    public void remove(NamespacedKey key) {
        PersistentDataContainer data = read();
        data.remove(key);
        write(data);
    }

    @Override
    public boolean isEmpty() {
        return read().isEmpty();
    }

    @Override
    public PersistentDataAdapterContext getAdapterContext() {
        return chunkData.getAdapterContext();
    }
}
