package com.rendarix.mortiscore;

import com.rendarix.mortiscore.managers.FeatureManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInEntity;
import standin.StandInServer;
import standin.StandInWorld;

/**
 * Starts the stand-in server with MortisCore and the test plug-in, enabled from their plugin.yml
 * files as the server enables them. Each test class runs in its own JVM (see plugin/pom.xml).
 */
public abstract class PluginTest {

    @TempDir
    static Path folder;

    protected static StandInServer server;
    protected static MortisCore core;
    protected static TestPlugin plugin;

    @BeforeAll
    static void startServer() {
        server = StandInServer.start(folder.toFile());
        server.loadPlugins(PluginTest.class.getClassLoader());
        server.enablePlugins();
        core = (MortisCore) Bukkit.getPluginManager().getPlugin("MortisCore");
        plugin = core.getRegisteredPlugin(TestPlugin.class);
    }

    @AfterAll
    static void stopServer() {
        server.stop();
    }

    /**
     * Writes the YAML as a file of the test plug-in and loads it through the manager, as a
     * CorePlugin loads its folders.
     */
    protected static <T> T load(FeatureManager<T> manager, String folder, String name, String yaml) {
        File file = new File(plugin.getDataFolder(), folder + "/" + name + ".yml");
        try {
            Files.createDirectories(file.getParentFile().toPath());
            Files.writeString(file.toPath(), yaml);
        } catch (IOException exp) {
            throw new IllegalStateException(exp);
        }
        return manager.getObject(plugin, file);
    }

    /**
     * The dropped items of the world, described; they are removed from it.
     */
    protected static List<String> drops(World world) {
        List<String> drops = new ArrayList<>();
        for (Entity entity : world.getEntities()) {
            if (entity instanceof Item item) {
                drops.add(StandInWorld.describe(item.getItemStack()));
                ((StandInEntity) entity).remove();
            }
        }
        return drops;
    }
}
