// Stand-in for the Paper API's org.bukkit.entity.EntityType: the kinds of entities (a common subset, 1.20.4 names).
package org.bukkit.entity;

public enum EntityType {
    DROPPED_ITEM(false),
    ARROW(false),
    ARMOR_STAND(true),
    BLAZE(true),
    CAVE_SPIDER(true),
    CHICKEN(true),
    COW(true),
    CREEPER(true),
    ENDERMAN(true),
    ENDERMITE(true),
    HUSK(true),
    IRON_GOLEM(true),
    PIG(true),
    SHEEP(true),
    SILVERFISH(true),
    SKELETON(true),
    SPIDER(true),
    VILLAGER(true),
    WITHER(true),
    WOLF(true),
    ZOMBIE(true),
    PLAYER(true);

    private final boolean living;

    EntityType(boolean living) {
        this.living = living;
    }

    public boolean isAlive() {
        return living;
    }
}
