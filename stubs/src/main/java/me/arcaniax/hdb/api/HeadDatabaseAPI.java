// Stand-in for HeadDatabase's me.arcaniax.hdb.api.HeadDatabaseAPI: heads by id, registered by the server or a test.
package me.arcaniax.hdb.api;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public class HeadDatabaseAPI {

    private static final Map<String, ItemStack> HEADS = new HashMap<>();

    public HeadDatabaseAPI() {
    }

    public static void register(String id, ItemStack head) {
        HEADS.put(id, head.clone());
    }

    public ItemStack getItemHead(String id) {
        ItemStack head = HEADS.get(id);
        return head == null ? null : head.clone();
    }
}
