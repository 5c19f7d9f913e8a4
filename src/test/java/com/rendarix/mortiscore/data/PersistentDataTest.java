/*
 * Checks that PersistentData prefixes string keys with the plugin's namespace. The same name under
 * the core's own namespace is therefore a separate entry. The test also checks that unset keys
 * read as false or zero. The long value 1L << 40 (1099511627776) is beyond int range, so it must
 * be kept as a long.
 */
package com.rendarix.mortiscore.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.rendarix.mortiscore.PluginTest;
import com.rendarix.mortiscore.data.mortiscore.CorePersistentData;

import org.bukkit.NamespacedKey;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class PersistentDataTest extends PluginTest {

    @Test
    void stringKeysTakeTheNamespaceAndAbsentValuesReadAsDefaults() {
        StandInPlayer steve = server.join("Steve");
        PersistentData data = new PersistentData(plugin, steve.getPersistentDataContainer());
        data.setString("title", "Knight");
        new CorePersistentData(steve.getPersistentDataContainer()).setString("title", "Squire");
        assertEquals("Knight", data.getString(new NamespacedKey(plugin, "title")));
        assertEquals("Squire", data.getString(NamespacedKey.fromString("mortiscore:title")));
        data.remove("title");
        assertNull(data.getString("title"));

        NamespacedKey seen = new NamespacedKey(plugin, "seen");
        // Nothing is stored under "seen" yet, so each typed getter gives its default.
        assertFalse(data.getBoolean(seen));
        assertEquals(0, data.getInteger(seen));
        assertEquals(0, data.getDouble(seen));
        assertEquals(0, data.getLong(seen));
        data.setLong(seen, 1L << 40);
        assertEquals(1L << 40, (Long) data.get(seen, PersistentDataType.LONG));
    }
}
