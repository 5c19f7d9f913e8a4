// Stand-in for the Paper server's player: an online player with an inventory, experience, permissions and an open view.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;

public class StandInPlayer extends StandInLivingEntity implements Player {

    private final String name;
    private final UUID uuid;
    private final StandInPlayerInventory inventory = new StandInPlayerInventory(this);
    private final InventoryView ownView;
    private final List<String> received = new ArrayList<>();
    private final List<Sound> heard = new ArrayList<>();
    private final List<PluginMessage> pluginMessages = new ArrayList<>();
    private InventoryView view;
    private boolean closing;
    private ItemStack cursor;
    private boolean op;
    private int level;
    private float exp;
    private int totalExperience;

    public StandInPlayer(String name, World world) {
        super(EntityType.PLAYER, new Location(world, 0.5, StandInWorld.GROUND, 0.5));
        this.name = name;
        // This is the UUID an offline-mode server derives from the name; on an online-mode server
        // the player has the account's UUID instead.
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.ownView = new StandInInventoryView(this, new StandInInventory(this, 5, Component.text("Crafting")), inventory);
        this.view = ownView;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public boolean isOnline() {
        return Bukkit.getOnlinePlayers().contains(this);
    }

    @Override
    public Player getPlayer() {
        return this;
    }

    @Override
    public void sendMessage(String message) {
        received.add(message);
        StandInServer.log("[to " + name + "] " + message);
    }

    // The plain text of every message sent to the player, oldest first, as its chat shows them.
    public List<String> getReceivedMessages() {
        return received;
    }

    @Override
    public void sendMessage(Component message) {
        sendMessage(plain(message));
    }

    @Override
    public void chat(String message) {
        // No chat or command-preprocess event is fired here, where the server fires its chat
        // events for a line, and PlayerCommandPreprocessEvent for a slash command, so listeners
        // can cancel or change it.
        if (message.startsWith("/")) {
            performCommand(message.substring(1));
            return;
        }
        StandInServer.log(name + " says: " + message);
        for (Player player : Bukkit.getOnlinePlayers()) player.sendMessage("<" + name + "> " + message);
    }

    @Override
    public boolean performCommand(String command) {
        StandInServer.log(name + " issued server command: /" + command);
        return Bukkit.dispatchCommand(this, command);
    }

    @Override
    public boolean hasPermission(String permission) {
        // Being op passes every check here, where on the server an operator is still denied a
        // permission that defaults to false or is set false for that player.
        return op || PermissionStore.has(getUniqueId(), permission);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public void setOp(boolean value) {
        this.op = value;
    }

    // Experience: exp is the progress towards the next level (0 to 1); the points a level needs grow with the level.
    private static int pointsToNextLevel(int level) {
        if (level >= 30) return 112 + (level - 30) * 9;
        if (level >= 15) return 37 + (level - 15) * 5;
        return 7 + level * 2;
    }

    @Override
    public void giveExp(int amount) {
        totalExperience = Math.max(0, totalExperience + amount);
        // Progress is rounded to whole points before adding, where the server keeps it as a
        // fraction: at level 0 (7 points a level) with exp 0.5, giveExp(0) gives round(3.5) = 4
        // points, so exp becomes 4/7, about 0.571.
        int points = Math.round(exp * pointsToNextLevel(level)) + amount;
        while (points >= pointsToNextLevel(level)) {
            points -= pointsToNextLevel(level);
            level++;
        }
        while (points < 0 && level > 0) {
            level--;
            points += pointsToNextLevel(level);
        }
        exp = Math.max(0, points) / (float) pointsToNextLevel(level);
    }

    @Override
    public void giveExpLevels(int amount) {
        // The server, when levels fall below zero, also resets exp and the total to zero; here
        // only the level is clamped, so both are kept.
        level = Math.max(0, level + amount);
    }

    @Override
    public float getExp() {
        return exp;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int getTotalExperience() {
        return totalExperience;
    }

    @Override
    public void setTotalExperience(int exp) {
        this.totalExperience = exp;
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // The location, volume and pitch are ignored; only the sound is recorded.
        heard.add(sound);
        StandInServer.log("[sound to " + name + "] " + sound);
    }

    // The sounds played to the player, oldest first.
    public List<Sound> getHeardSounds() {
        return heard;
    }

    @Override
    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        if (!Bukkit.getMessenger().isOutgoingChannelRegistered(source, channel)) {
            throw new IllegalArgumentException("Plugin " + source.getName() + " has not registered the outgoing channel " + channel);
        }
        // Recorded whether or not the player's client registered the channel; the server drops a
        // message for a channel the client has not registered.
        pluginMessages.add(new PluginMessage(channel, message));
        StandInServer.log("[plugin message " + channel + " to " + name + "] " + message.length + " bytes");
    }

    // The plugin messages sent through the player's connection, oldest first.
    public List<PluginMessage> getPluginMessages() {
        return pluginMessages;
    }

    public record PluginMessage(String channel, byte[] data) {
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView getOpenInventory() {
        return view;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        if (view != ownView) closeInventory();
        StandInInventoryView next = new StandInInventoryView(this, (StandInInventory) inventory, this.inventory);
        if (!new InventoryOpenEvent(next).callEvent()) return null;
        view = next;
        ((StandInInventory) inventory).addViewer(this);
        StandInServer.log(name + " opened '" + plain(next.title()) + "'");
        return next;
    }

    // The close event sees the view still open; a close asked for from inside it does nothing more.
    @Override
    public void closeInventory() {
        if (view == ownView || closing) return;
        InventoryView closed = view;
        closing = true;
        try {
            new InventoryCloseEvent(closed).callEvent();
        } finally {
            closing = false;
        }
        ((StandInInventory) closed.getTopInventory()).removeViewer(this);
        if (view == closed) view = ownView;
        StandInServer.log(name + " closed '" + plain(closed.title()) + "'");
        if (cursor != null) {
            for (ItemStack rest : inventory.addItem(cursor).values()) getWorld().dropItemNaturally(getLocation(), rest);
            cursor = null;
        }
    }

    // Like the player's hands, an empty cursor holds air.
    @Override
    public ItemStack getItemOnCursor() {
        return cursor == null ? new ItemStack(Material.AIR) : cursor;
    }

    @Override
    public void setItemOnCursor(ItemStack item) {
        this.cursor = item == null || item.getAmount() <= 0 || item.getType().isAir() ? null : item;
    }

    @Override
    public String describe() {
        return name;
    }
}
