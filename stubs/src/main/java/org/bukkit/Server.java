// Stand-in for the Paper API's org.bukkit.Server: the running server as plug-ins see it.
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

public interface Server {

    @NotNull String getVersion();

    @NotNull String getBukkitVersion();

    @NotNull Collection<? extends Player> getOnlinePlayers();

    @Nullable Player getPlayer(@NotNull String name);

    @Nullable Player getPlayer(@NotNull UUID id);

    @Nullable UUID getPlayerUniqueId(@NotNull String playerName);

    @NotNull OfflinePlayer getOfflinePlayer(@NotNull UUID id);

    @Nullable World getWorld(@NotNull String name);

    @NotNull List<World> getWorlds();

    @NotNull PluginManager getPluginManager();

    @NotNull BukkitScheduler getScheduler();

    @NotNull ServicesManager getServicesManager();

    @NotNull Messenger getMessenger();

    @NotNull CommandMap getCommandMap();

    @NotNull ConsoleCommandSender getConsoleSender();

    @NotNull Logger getLogger();

    boolean dispatchCommand(@NotNull CommandSender sender, @NotNull String commandLine);

    @NotNull Inventory createInventory(@Nullable InventoryHolder owner, int size, @NotNull Component title);

    @NotNull Inventory createInventory(@Nullable InventoryHolder owner, @NotNull InventoryType type, @NotNull Component title);

    @NotNull BlockData createBlockData(@NotNull Material material);

    @NotNull BlockData createBlockData(@NotNull String data);

    @NotNull PlayerProfile createProfile(@Nullable UUID uuid, @Nullable String name);
}
