package com.rendarix.mortiscore.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rendarix.mortiscore.PluginTest;
import com.rendarix.mortiscore.data.mortiscore.CorePersistentData;
import com.rendarix.mortiscore.data.mortiscore.DetectorPersistentData;
import com.rendarix.mortiscore.mobs.CustomMob;
import com.rendarix.mortiscore.placeholders.Placeholder;

import java.util.Set;

import org.bukkit.NamespacedKey;
import org.bukkit.entity.Entity;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class PersistentDataTest extends PluginTest {

    @Test
    void setsAndReadsBackEachTypeInItsNamespace() {
        StandInPlayer steve = server.join("Steve");
        PersistentData data = new PersistentData(plugin, steve.getPersistentDataContainer());
        data.setString("title", "Knight");
        data.setBoolean("flying", true);
        data.setInteger("kills", 7);
        data.setDouble("reach", 4.5);
        data.setLong("seen", 1L << 40);
        data.set(new NamespacedKey(plugin, "rank"), PersistentDataType.INTEGER, 3);

        PersistentData again = new PersistentData("testplugin", steve.getPersistentDataContainer());
        assertEquals("Knight", again.getString(new NamespacedKey(plugin, "title")));
        assertTrue(again.getBoolean("flying"));
        assertEquals(7, again.getInteger("kills"));
        assertEquals(4.5, again.getDouble("reach"));
        assertEquals(1L << 40, again.getLong("seen"));
        assertEquals(3, (Integer) again.get(new NamespacedKey(plugin, "rank"), PersistentDataType.INTEGER));

        CorePersistentData core = new CorePersistentData(steve.getPersistentDataContainer());
        core.setInteger("kills", 1);
        assertEquals(7, data.getInteger("kills"));
        assertEquals(1, steve.getPersistentDataContainer().get(NamespacedKey.fromString("mortiscore:kills"), PersistentDataType.INTEGER));

        data.remove("title");
        assertNull(data.getString("title"));
        data.clear();
        assertEquals(Set.of(NamespacedKey.fromString("mortiscore:kills")), steve.getPersistentDataContainer().getKeys());
        assertFalse(data.getBoolean("flying"));
        assertEquals(0, data.getInteger("kills"));
        assertEquals(0, data.getDouble("reach"));
        assertEquals(0, data.getLong("seen"));
    }

    @Test
    void detectorTagsSpawnedMobs() {
        CustomMob guard = load(core.getMobManager(), "mobs", "guard", "id: guard\ntype: ZOMBIE\ndetector: guard\n");
        CustomMob zombie = load(core.getMobManager(), "mobs", "zombie", "id: zombie\ntype: ZOMBIE\n");
        StandInPlayer steve = server.join("Steve");
        Entity entity = guard.spawn(steve.getLocation(), new Placeholder());

        DetectorPersistentData data = new DetectorPersistentData(plugin, entity.getPersistentDataContainer());
        assertEquals("guard", data.getDetector());
        assertTrue(guard.isMob(entity, new Placeholder()));
        assertTrue(zombie.isMob(entity, new Placeholder()));
        assertFalse(guard.isMob(zombie.spawn(steve.getLocation(), new Placeholder()), new Placeholder()));

        data.removeDetector();
        assertFalse(guard.isMob(entity, new Placeholder()));
    }
}
