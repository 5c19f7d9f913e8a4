// Stand-in for the Paper API's org.bukkit.Bukkit: static access to the running server.
package org.bukkit;

import com.destroystokyo.paper.profile.PlayerProfile;

import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.logging.Logger;

import net.kyori.adventure.text.Component;

import org.bukkit.block.data.BlockData;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Bukkit {

    private static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * Unlike Bukkit, which throws when the server is set a second time, this stub replaces it on
     * each call and also accepts null.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static @NotNull String getVersion() {
        return server.getVersion();
    }

    public static @NotNull String getBukkitVersion() {
        return server.getBukkitVersion();
    }

    public static @NotNull Collection<? extends Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static @Nullable Player getPlayer(@NotNull String name) {
        return server.getPlayer(name);
    }

    public static @Nullable Player getPlayer(@NotNull UUID id) {
        return server.getPlayer(id);
    }

    public static @Nullable UUID getPlayerUniqueId(@NotNull String playerName) {
        return server.getPlayerUniqueId(playerName);
    }

    public static @NotNull OfflinePlayer getOfflinePlayer(@NotNull UUID id) {
        return server.getOfflinePlayer(id);
    }

    public static @Nullable World getWorld(@NotNull String name) {
        return server.getWorld(name);
    }

    public static @NotNull List<World> getWorlds() {
        return server.getWorlds();
    }

    public static @NotNull PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static @NotNull BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    public static @NotNull ServicesManager getServicesManager() {
        return server.getServicesManager();
    }

    public static @NotNull Messenger getMessenger() {
        return server.getMessenger();
    }

    public static @NotNull CommandMap getCommandMap() {
        return server.getCommandMap();
    }

    public static @NotNull ConsoleCommandSender getConsoleSender() {
        return server.getConsoleSender();
    }

    public static @NotNull Logger getLogger() {
        return server.getLogger();
    }

    public static boolean dispatchCommand(@NotNull CommandSender sender, @NotNull String commandLine) {
        return server.dispatchCommand(sender, commandLine);
    }

    public static @NotNull Inventory createInventory(@Nullable InventoryHolder owner, int size, @NotNull Component title) {
        return server.createInventory(owner, size, title);
    }

    public static @NotNull Inventory createInventory(@Nullable InventoryHolder owner, @NotNull InventoryType type, @NotNull Component title) {
        return server.createInventory(owner, type, title);
    }

    public static @NotNull BlockData createBlockData(@NotNull Material material) {
        return server.createBlockData(material);
    }

    public static @NotNull BlockData createBlockData(@NotNull String data) {
        return server.createBlockData(data);
    }

    public static @NotNull PlayerProfile createProfile(@Nullable UUID uuid, @Nullable String name) {
        return server.createProfile(uuid, name);
    }
}
