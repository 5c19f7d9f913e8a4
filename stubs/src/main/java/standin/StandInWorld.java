// Stand-in for the Paper server's world: an in-memory flat world (stone below y 64, air above) with chunks and entities.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class StandInWorld implements World {

    static final int GROUND = 64;

    private final String name;
    private final Map<List<Integer>, StandInBlock> blocks = new HashMap<>();
    private final Map<List<Integer>, StandInChunk> chunks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public StandInWorld(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getMinHeight() {
        // Fixed at -64, unlike the server, where the height depends on the dimension; getMaxHeight
        // likewise always gives 320.
        return -64;
    }

    @Override
    public int getMaxHeight() {
        return 320;
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        // No real terrain is read: each position is made stone below y 64 or air on first request,
        // then kept.
        return blocks.computeIfAbsent(List.of(x, y, z),
                pos -> new StandInBlock(this, x, y, z, y < GROUND ? Material.STONE : Material.AIR));
    }

    @Override
    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    public Chunk getChunkAt(Block block) {
        int x = block.getX() >> 4;
        int z = block.getZ() >> 4;
        return chunks.computeIfAbsent(List.of(x, z), pos -> new StandInChunk());
    }


    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        if (type == EntityType.PLAYER || type == EntityType.DROPPED_ITEM) {
            throw new IllegalArgumentException("Cannot spawn an entity of type " + type);
        }
        Location at = at(location);
        StandInEntity entity = type.isAlive() ? new StandInLivingEntity(type, at) : new StandInEntity(type, at);
        entities.add(entity);
        StandInServer.log("spawned " + entity.describe() + " at " + xyz(at));
        return entity;
    }

    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        if (item == null || item.getType().isAir() || item.getAmount() <= 0) {
            throw new IllegalArgumentException("Cannot drop air");
        }
        // Unlike the server, which scatters a drop slightly around the spot, the item is placed
        // exactly at the location.
        Location at = at(location);
        StandInItemEntity entity = new StandInItemEntity(at, item.clone());
        entities.add(entity);
        StandInServer.log("dropped " + describe(item) + " at " + xyz(at));
        return entity;
    }

    @Override
    public List<Entity> getEntities() {
        List<Entity> all = new ArrayList<>(entities);
        all.addAll(getPlayers());
        return all;
    }

    @Override
    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<>();
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getWorld() == this) players.add(player);
        }
        return players;
    }

    void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    void addEntity(Entity entity) {
        entities.add(entity);
    }

    private Location at(Location location) {
        Location at = location.clone();
        at.setWorld(this);
        return at;
    }

    /**
     * "x y z" without needless ".0" endings, as the server's lines show positions.
     */
    public static String xyz(Location location) {
        return number(location.getX()) + " " + number(location.getY()) + " " + number(location.getZ());
    }

    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /**
     * "2x DIAMOND 'Ruby'": amount, material and the display name when there is one.
     */
    public static String describe(ItemStack item) {
        if (item == null) return "nothing";
        String text = item.getAmount() + "x " + item.getType();
        ItemMeta meta = item.hasItemMeta() ? item.getItemMeta() : null;
        Component name = meta == null ? null : meta.displayName();
        if (name != null) text += " '" + PlainTextComponentSerializer.plainText().serialize(name) + "'";
        return text;
    }
}
