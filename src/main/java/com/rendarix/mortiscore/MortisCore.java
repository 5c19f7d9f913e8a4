/*
 * Serves as the Bukkit plugin entry point that assembles the shared core services. On enable it
 * reads the server version, registers the outgoing BungeeCord channel and looks up the optional
 * Vault economy, Vault permission and HeadDatabase hooks; each hook is left null when unavailable.
 * It then builds the managers in a fixed order, loads messages before the command that reads them,
 * and registers the command. Dependent CorePlugin instances call register during their own enable.
 * A scheduled task later calls onStart on each of them. reload refreshes only the messages.
 */
package com.rendarix.mortiscore;

import com.rendarix.mortiscore.actioncontainers.manager.ActionContainerManager;
import com.rendarix.mortiscore.blocks.manager.BlockManager;
import com.rendarix.mortiscore.commands.mortiscore.CoreCommand;
import com.rendarix.mortiscore.conditioncontainers.manager.ConditionContainerManager;
import com.rendarix.mortiscore.currencies.manager.CurrencyManager;
import com.rendarix.mortiscore.databases.manager.DatabaseManager;
import com.rendarix.mortiscore.dependencies.mortiscore.CoreDependencyManager;
import com.rendarix.mortiscore.items.manager.ItemManager;
import com.rendarix.mortiscore.menus.manager.MenuManager;
import com.rendarix.mortiscore.messages.core.CoreMessageManager;
import com.rendarix.mortiscore.mobs.manager.MobManager;
import com.rendarix.mortiscore.placeholders.manager.PlaceholderManager;
import com.rendarix.mortiscore.randomizer.manager.RandomizerManager;
import com.rendarix.mortiscore.utils.CorePlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.Getter;

import me.arcaniax.hdb.api.HeadDatabaseAPI;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Lombok generates a getter for every field except registeredPlugins, because a method with that
 * name is written below; callers therefore receive a list copy rather than the live map.
 */
@Getter
public final class MortisCore extends JavaPlugin {

    /**
     * Holds the Bukkit version text up to its first hyphen, or the whole text when it has no
     * hyphen.
     */
    private String version;
    /**
     * Economy, permission and headDatabase stay null when their plugin or service provider was
     * missing at enable time.
     */
    private Economy economy;
    private Permission permission;
    private HeadDatabaseAPI headDatabase;

    /**
     * Keyed by each instance's concrete runtime class, so registering a second instance of the
     * same class replaces the first.
     */
    private Map<Class<? extends CorePlugin>, CorePlugin> registeredPlugins;

    private CoreDependencyManager dependencyManager;

    private PlaceholderManager placeholderManager;

    private RandomizerManager randomizerManager;

    private ActionContainerManager actionContainerManager;

    private ConditionContainerManager conditionContainerManager;

    private DatabaseManager databaseManager;

    private CurrencyManager currencyManager;

    private ItemManager itemManager;

    private BlockManager blockManager;

    private MobManager mobManager;

    private MenuManager menuManager;

    private CoreMessageManager messageManager;

    private CoreCommand command;

    @Override
    public void onEnable() {
        this.version = Bukkit.getBukkitVersion().split("-")[0];

        // Must happen before any ConnectAction sends a plugin message, because those messages are
        // sent through this plugin on the BungeeCord channel.
        Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");

        // These hooks are looked up only once, here; a provider that registers after enable is not
        // picked up later.
        this.economy = getVaultEconomy();
        this.permission = getVaultPermission();
        this.headDatabase = getHeadDatabaseAPI();

        // The map is created only here, so register works only after this plugin has reached this
        // point in onEnable.
        this.registeredPlugins = new HashMap<>();

        this.dependencyManager = new CoreDependencyManager(this);

        this.placeholderManager = new PlaceholderManager();
        this.randomizerManager = new RandomizerManager(this);
        this.actionContainerManager = new ActionContainerManager(this);
        this.conditionContainerManager = new ConditionContainerManager(this);
        this.databaseManager = new DatabaseManager();
        this.currencyManager = new CurrencyManager(this);

        this.itemManager = new ItemManager(this);
        this.blockManager = new BlockManager(this);
        this.mobManager = new MobManager(this);
        this.menuManager = new MenuManager(this);

        this.messageManager = new CoreMessageManager();
        // Messages are loaded before the command is built, because the next step reads the
        // "command-messages" section from them.
        this.messageManager.reload(this);

        this.command = new CoreCommand(messageManager.getMessages("command-messages"), this, itemManager, blockManager, menuManager, mobManager);
        this.command.register(this);

        // Runs after all plugins have enabled so dependents have had a chance to register
        Bukkit.getScheduler().scheduleSyncDelayedTask(this, () -> {
            // Iterates over a fresh copy of the values, so a plugin registering another plugin
            // from its onStart does not disturb this loop.
            for (CorePlugin plugin : getRegisteredPlugins()) {
               plugin.onStart();
            }
        });
    }

    /**
     * Only messages are reloaded; managers, hooks and registered plugins keep their current state.
     */
    public void reload() {
        this.messageManager.reload(this);
    }

    /**
     * Checks the installed plugin by the name "HeadDatabase" and returns null when it is absent.
     */
    private HeadDatabaseAPI getHeadDatabaseAPI() {
        if (getServer().getPluginManager().getPlugin("HeadDatabase") == null) {
            return null;
        }
        return new HeadDatabaseAPI();
    }

    /**
     * Returns null either when Vault is not installed or when no Economy provider has been
     * registered with the services manager.
     */
    private Economy getVaultEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return null;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return null;
        }
        return rsp.getProvider();
    }

    /**
     * Uses the same lookup as getVaultEconomy, but for the Permission service.
     */
    private Permission getVaultPermission() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return null;
        }
        RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
        if (rsp == null) {
            return null;
        }
        return rsp.getProvider();
    }

    public void register(CorePlugin plugin) {
        // Uses getClass(), so a subclass instance can only be found later through its own class,
        // not through a superclass.
        this.registeredPlugins.put(plugin.getClass(), plugin);
    }

    public <T extends CorePlugin> T getRegisteredPlugin(Class<T> clazz) {
        // Unchecked cast on an exact-class lookup; it returns null when nothing is registered
        // under that class.
        return (T) this.registeredPlugins.get(clazz);
    }

    public List<CorePlugin> getRegisteredPlugins() {
        // Returns a new list on every call, so changing it never alters the registry; its order
        // follows the HashMap, not the registration order.
        return new ArrayList<>(registeredPlugins.values());
    }

    public static String getNamespace(Plugin plugin) {
        // Lower-cases with Locale.ROOT so the result is the same on every server locale, e.g.
        // "MortisCore" becomes "mortiscore".
        return plugin.getName().toLowerCase(Locale.ROOT);
    }
}
