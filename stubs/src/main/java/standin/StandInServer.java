// Stand-in for the Paper server (org.bukkit.Server): plug-ins, worlds, players, scheduler and commands, kept in memory.
package standin;

import com.destroystokyo.paper.profile.PlayerProfile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StandInServer implements Server {

    private final File root;
    private final Logger logger = logger("");
    private final StandInPluginManager pluginManager = new StandInPluginManager();
    private final StandInScheduler scheduler = new StandInScheduler();
    private final StandInServicesManager servicesManager = new StandInServicesManager();
    private final StandInMessenger messenger = new StandInMessenger();
    private final StandInCommandMap commandMap = new StandInCommandMap();
    private final StandInConsoleSender console = new StandInConsoleSender();
    private final JavaPluginLoader pluginLoader = new JavaPluginLoader(this);
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<StandInPluginClassLoader> classLoaders = new ArrayList<>();
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<UUID, Player> players = new LinkedHashMap<>();
    private final Map<UUID, String> knownNames = new HashMap<>();
    private final Map<UUID, OfflinePlayer> offlinePlayers = new HashMap<>();

    private StandInServer(File root) {
        this.root = root;
    }

    public static StandInServer start(File root) {
        StandInServer server = new StandInServer(root);
        Bukkit.setServer(server);
        log("Starting minecraft server version 1.20.4");
        server.addWorld(new StandInWorld("world"));
        ProvidedPlugins.install(server);
        server.commandMap.register("minecraft", new StandInOpCommand());
        return server;
    }

    public static void log(String line) {
        System.out.println(line);
    }

    public static Logger logger(String prefix) {
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            private final SimpleFormatter formatter = new SimpleFormatter();

            @Override
            public void publish(LogRecord record) {
                String level = record.getLevel() == Level.INFO ? "" : record.getLevel().getName() + ": ";
                log(level + prefix + formatter.formatMessage(record));
                if (record.getThrown() != null) {
                    StringWriter trace = new StringWriter();
                    record.getThrown().printStackTrace(new PrintWriter(trace));
                    log(trace.toString().stripTrailing());
                }
            }

            @Override
            public void flush() {
                System.out.flush();
            }

            @Override
            public void close() {
            }
        });
        return logger;
    }

    public List<Plugin> loadPlugins(ClassLoader loader) {
        List<Plugin> loaded = new ArrayList<>();
        try {
            Enumeration<URL> descriptions = loader.getResources("plugin.yml");
            while (descriptions.hasMoreElements()) {
                URL url = descriptions.nextElement();
                String base = url.toString();
                JavaPlugin plugin = load(url, new URL(base.substring(0, base.length() - "plugin.yml".length())), loader);
                if (plugin != null) {
                    loaded.add(plugin);
                }
            }
        } catch (IOException exp) {
            logger.log(Level.SEVERE, "Could not list the plugin.yml files", exp);
        }
        return loaded;
    }

    public Plugin loadPlugin(File jar) {
        try {
            StandInPluginClassLoader loader = new StandInPluginClassLoader(jar, getClass().getClassLoader());
            URL description = loader.findResource("plugin.yml");
            if (description == null) {
                logger.severe("Could not load '" + jar + "': Jar does not contain plugin.yml");
                loader.close();
                return null;
            }
            classLoaders.add(loader);
            return load(description, new URL("jar:" + jar.toURI().toURL() + "!/"), loader);
        } catch (IOException exp) {
            logger.log(Level.SEVERE, "Could not load '" + jar + "'", exp);
            return null;
        }
    }

    private JavaPlugin load(URL descriptionUrl, URL resources, ClassLoader loader) {
        PluginDescriptionFile description;
        try (InputStream stream = descriptionUrl.openStream()) {
            description = new PluginDescriptionFile(stream);
        } catch (IOException | InvalidDescriptionException exp) {
            logger.log(Level.SEVERE, "Could not load '" + descriptionUrl + "'", exp);
            return null;
        }
        JavaPlugin plugin;
        try {
            plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException | LinkageError exp) {
            logger.log(Level.SEVERE, "Could not load '" + descriptionUrl + "': cannot create main class " + description.getMain(), exp);
            return null;
        }
        return add(plugin, description, resources);
    }

    public <T extends JavaPlugin> T addPlugin(String name, T plugin) {
        return add(plugin, new PluginDescriptionFile(name, "1.0.0", plugin.getClass().getName()), null);
    }

    private <T extends JavaPlugin> T add(T plugin, PluginDescriptionFile description, URL resources) {
        pluginLoader.initPlugin(plugin, description, new File(new File(root, "plugins"), description.getName()), resources);
        plugins.add(plugin);
        pluginManager.addPlugin(plugin);
        plugin.getLogger().info("Loading " + description.getFullName());
        try {
            plugin.onLoad();
        } catch (Throwable exp) {
            logger.log(Level.SEVERE, "Error occurred while loading " + description.getFullName(), exp);
        }
        return plugin;
    }

    public void enablePlugins() {
        List<JavaPlugin> pending = new ArrayList<>();
        for (JavaPlugin plugin : plugins) {
            if (!plugin.isEnabled()) {
                pending.add(plugin);
            }
        }
        while (!pending.isEmpty()) {
            JavaPlugin next = pending.get(0);
            for (JavaPlugin plugin : pending) {
                if (!waitsFor(plugin, pending)) {
                    next = plugin;
                    break;
                }
            }
            pending.remove(next);
            plugins.remove(next);
            plugins.add(next);
            String missing = null;
            for (String depend : next.getDescription().getDepend()) {
                if (pluginManager.getPlugin(depend) == null) {
                    missing = depend;
                }
            }
            if (missing != null) {
                logger.severe("Could not enable '" + next.getName() + "': Unknown dependency " + missing);
                continue;
            }
            pluginLoader.enablePlugin(next);
        }
        log("Done! For help, type \"help\"");
        tick();
    }

    private static boolean waitsFor(JavaPlugin plugin, List<JavaPlugin> pending) {
        List<String> names = new ArrayList<>(plugin.getDescription().getDepend());
        names.addAll(plugin.getDescription().getSoftDepend());
        for (JavaPlugin other : pending) {
            if (names.contains(other.getName())) {
                return true;
            }
        }
        return false;
    }

    public void tick() {
        scheduler.tick();
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            scheduler.tick();
        }
    }

    public void stop() {
        log("Stopping server");
        for (int i = plugins.size() - 1; i >= 0; i--) {
            pluginLoader.disablePlugin(plugins.get(i));
            scheduler.cancelTasks(plugins.get(i));
        }
        for (StandInPluginClassLoader loader : classLoaders) {
            loader.close();
        }
        classLoaders.clear();
    }

    public StandInPlayer join(String name) {
        Player online = getPlayer(name);
        if (online instanceof StandInPlayer player) {
            return player;
        }
        StandInPlayer player = new StandInPlayer(name, getWorld("world"));
        synchronized (this) {
            players.put(player.getUniqueId(), player);
            knownNames.put(player.getUniqueId(), name);
        }
        log(name + " joined");
        return player;
    }

    public synchronized void addWorld(World world) {
        worlds.put(world.getName(), world);
    }

    @Override
    public @NotNull String getVersion() {
        // A fixed text, whatever runs; a real server reports its own build here.
        return "git-Paper-496 (MC: 1.20.4)";
    }

    @Override
    public @NotNull String getBukkitVersion() {
        return "1.20.4-R0.1-SNAPSHOT";
    }

    @Override
    public synchronized @NotNull Collection<? extends Player> getOnlinePlayers() {
        // Returns a copy taken now, so later joins don't show in it; the server returns a live
        // read-only view of its online players.
        return List.copyOf(players.values());
    }

    @Override
    public synchronized @Nullable Player getPlayer(@NotNull String name) {
        // Only a whole name matches, ignoring case; the server's getPlayer(String) also falls back
        // to the online player whose name starts with the given text, picking the closest match.
        for (Player player : players.values()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    @Override
    public synchronized @Nullable Player getPlayer(@NotNull UUID id) {
        return players.get(id);
    }

    @Override
    public synchronized @Nullable UUID getPlayerUniqueId(@NotNull String playerName) {
        Player online = getPlayer(playerName);
        if (online != null) {
            return online.getUniqueId();
        }
        // Any name gets this name-based offline id; a server in online mode looks the name up in
        // its profile cache instead and can return null.
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + playerName).getBytes(StandardCharsets.UTF_8));
        knownNames.putIfAbsent(uuid, playerName);
        return uuid;
    }

    @Override
    public synchronized @NotNull OfflinePlayer getOfflinePlayer(@NotNull UUID id) {
        Player online = players.get(id);
        return online != null ? online : offlinePlayers.computeIfAbsent(id, uuid -> new StandInOfflinePlayer(uuid, knownNames.get(uuid)));
    }

    @Override
    public synchronized @Nullable World getWorld(@NotNull String name) {
        return worlds.get(name);
    }

    @Override
    public synchronized @NotNull List<World> getWorlds() {
        return new ArrayList<>(worlds.values());
    }

    @Override
    public @NotNull StandInPluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public @NotNull StandInScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public @NotNull StandInServicesManager getServicesManager() {
        return servicesManager;
    }

    @Override
    public @NotNull StandInMessenger getMessenger() {
        return messenger;
    }

    @Override
    public @NotNull StandInCommandMap getCommandMap() {
        return commandMap;
    }

    @Override
    public @NotNull StandInConsoleSender getConsoleSender() {
        return console;
    }

    @Override
    public @NotNull Logger getLogger() {
        return logger;
    }

    @Override
    public boolean dispatchCommand(@NotNull CommandSender sender, @NotNull String commandLine) {
        // Exceptions are logged and reported to the sender here, and false returned; the server
        // lets the command map's CommandException propagate to the caller.
        try {
            if (commandMap.dispatch(sender, commandLine)) {
                return true;
            }
        } catch (Throwable exp) {
            logger.log(Level.SEVERE, "Unhandled exception executing '" + commandLine + "'", exp);
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            return false;
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    @Override
    public @NotNull Inventory createInventory(@Nullable InventoryHolder owner, int size, @NotNull Component title) {
        // Any size is passed on as is; the server's createInventory rejects sizes that are not a
        // multiple of 9 from 9 to 54.
        return new StandInInventory(owner, size, title);
    }

    @Override
    public @NotNull Inventory createInventory(@Nullable InventoryHolder owner, @NotNull InventoryType type, @NotNull Component title) {
        // Only the type's default size is used; the server builds an inventory of the given type.
        return new StandInInventory(owner, type.getDefaultSize(), title);
    }

    @Override
    public @NotNull BlockData createBlockData(@NotNull Material material) {
        return StandInBlockData.create(material);
    }

    @Override
    public @NotNull BlockData createBlockData(@NotNull String data) {
        return StandInBlockData.parse(data);
    }

    @Override
    public @NotNull PlayerProfile createProfile(@Nullable UUID uuid, @Nullable String name) {
        // Both arguments may be null together here; the server rejects a profile with neither a
        // name nor an id.
        return new StandInPlayerProfile(uuid, name);
    }
}
