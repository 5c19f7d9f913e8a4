// Stand-in for the Paper API's org.bukkit.entity.Entity: an entity in a world.
package org.bukkit.entity;

import net.kyori.adventure.text.Component;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.persistence.PersistentDataHolder;

public interface Entity extends PersistentDataHolder {

    int getEntityId();

    EntityType getType();

    Location getLocation();

    World getWorld();

    boolean teleport(Location location);

    Component customName();

    void customName(Component customName);

    void setCustomNameVisible(boolean flag);
}
