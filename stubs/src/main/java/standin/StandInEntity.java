// Stand-in for the Paper server's entity: type, place, custom name and persistent data of an entity in a stand-in world.
package standin;

import java.util.concurrent.atomic.AtomicInteger;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataContainer;

public class StandInEntity implements Entity {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int id = NEXT_ID.getAndIncrement();
    private final EntityType type;
    private Location location;
    private final PersistentDataContainer data = new StandInPersistentDataContainer();
    private Component customName;

    public StandInEntity(EntityType type, Location location) {
        this.type = type;
        this.location = location.clone();
    }

    @Override
    public int getEntityId() {
        return id;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    // Players are not listed in a world's entities: they are found among the online players.
    @Override
    public boolean teleport(Location location) {
        if (!(this instanceof Player)) remove();
        this.location = location.clone();
        if (!(this instanceof Player)) ((StandInWorld) getWorld()).addEntity(this);
        StandInServer.log(describe() + " teleported to " + getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ());
        return true;
    }

    @Override
    public Component customName() {
        return customName;
    }

    @Override
    public void customName(Component customName) {
        this.customName = customName;
        if (customName != null) StandInServer.log(type + " #" + id + " is named '" + plain(customName) + "'");
    }

    @Override
    public void setCustomNameVisible(boolean flag) {
        // Nothing reads the flag back, so it is not kept.
    }

    /**
     * Takes the entity out of its world.
     */
    public void remove() {
        ((StandInWorld) getWorld()).removeEntity(this);
    }

    @Override
    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }

    /**
     * "ZOMBIE #3 'Guard'": type, id and the custom name when there is one.
     */
    public String describe() {
        return type + " #" + id + (customName == null ? "" : " '" + plain(customName) + "'");
    }

    static String plain(Component component) {
        return PlainTextComponentSerializer.plainText().serialize(component);
    }
}
