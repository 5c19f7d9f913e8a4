/*
 * Checks how namespaced keys are parsed from text and how a key registry keeps objects per plugin.
 * It covers keys with and without a sub-namespace, strings that are rejected, generated ids that
 * are hidden, and unregistering by plugin or by key.
 */
package com.rendarix.mortiscore.registries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.rendarix.mortiscore.PluginTest;
import com.rendarix.mortiscore.mobs.CoreMob;
import com.rendarix.mortiscore.mobs.CustomMob;
import com.rendarix.mortiscore.utils.Key;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class KeyRegistryTest extends PluginTest {

    @Test
    void readsKeysFromText() {
        Key key = Key.fromString("testplugin:walker");
        // A parsed key equals one built from the plugin and id, so the namespace is the plugin's
        // lowercase name.
        assertEquals(new Key(plugin, "walker"), key);
        assertNull(key.getSubNamespace());

        Key nested = Key.fromString("ns:sub:path/x");
        // The sub id joins the sub-namespace and the id with a colon.
        assertEquals(List.of("ns", "sub", "path/x", "sub:path/x"), List.of(nested.getNamespace(), nested.getSubNamespace(), nested.getId(), nested.getSubId()));
        assertEquals("ns:sub:path/x", nested.toString());
        // A key without the sub-namespace is not equal to one with it, even though the namespace
        // and id match.
        assertNotEquals(Key.fromString("ns:path/x"), nested);

        for (String text : new String[] {"walker", "TestPlugin:walker"}) {
            // Text without a namespace fails, and so does a namespace with uppercase letters.
            assertNull(Key.fromString(text), text);
        }
    }

    @Test
    void hidesGeneratedIdsAndUnregistersByPlugin() {
        KeyRegistry<CustomMob> registry = core.getMobManager().getRegistry();
        CustomMob named = load(core.getMobManager(), "mobs", "walker", "id: walker\n");
        // A mob without an id gets a generated key. getKeys and getObjects leave it out, while
        // getAllKeys and getObject still find it.
        CustomMob unnamed = load(core.getMobManager(), "mobs", "pig", "type: PIG\n");
        // The core mob is registered under the core's namespace, so unregistering the test plugin
        // leaves it in place.
        CoreMob coreMob = new CoreMob(core, "guard");
        registry.register(coreMob);

        assertEquals(List.of(named.getKey()), registry.getKeys(plugin));
        assertEquals(List.of(named), registry.getObjects(plugin));
        assertEquals(Set.of(named.getKey(), unnamed.getKey()), Set.copyOf(registry.getAllKeys(plugin)));
        assertEquals(Set.of(named.getKey(), coreMob.getKey()), Set.copyOf(registry.getKeys()));
        assertSame(unnamed, registry.getObject(unnamed.getKey()));

        registry.unregister(plugin);
        assertEquals(List.of(), registry.getAllObjects(plugin));
        assertNull(registry.getObject(named.getKey()));
        assertEquals(List.of(coreMob), registry.getAllObjects());
        registry.unregister(coreMob.getKey());
        // After the last key is removed, its namespace is dropped from the map too.
        assertEquals(Set.of(), registry.getObjectsByNamespace().keySet());
    }
}
