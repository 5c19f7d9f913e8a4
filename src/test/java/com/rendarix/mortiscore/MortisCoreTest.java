/*
 * Checks that once the shared test server has enabled MortisCore and the test plug-in, the core
 * exposes its services and version, and that TestPlugin was registered and then started.
 */
package com.rendarix.mortiscore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class MortisCoreTest extends PluginTest {

    @Test
    void enablesAndStartsRegisteredPlugins() {
        assertTrue(core.isEnabled());
        assertEquals("1.20.4", core.getVersion());
        assertNotNull(core.getEconomy());
        assertNotNull(core.getPermission());
        assertNotNull(core.getHeadDatabase());
        assertNotNull(core.getItemManager());
        assertNotNull(core.getCommand());
        assertSame(plugin, core.getRegisteredPlugin(TestPlugin.class));
        assertEquals(List.of(plugin), core.getRegisteredPlugins());
        assertEquals("testplugin", MortisCore.getNamespace(plugin));
        // started is set only in TestPlugin.onStart, so this shows that the core called the start
        // hook of the plug-in that registered itself.
        assertTrue(plugin.started);
    }
}
