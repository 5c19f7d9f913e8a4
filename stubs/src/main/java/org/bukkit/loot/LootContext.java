// Stand-in for the Paper API's org.bukkit.loot.LootContext: where and from what loot is rolled.
package org.bukkit.loot;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public final class LootContext {

    private final Location location;
    private final Entity lootedEntity;

    private LootContext(Location location, Entity lootedEntity) {
        this.location = location;
        this.lootedEntity = lootedEntity;
    }

    public static class Builder {

        private final Location location;
        private Entity lootedEntity;

        public Builder(Location location) {
            this.location = location;
        }

        public Builder lootedEntity(Entity lootedEntity) {
            this.lootedEntity = lootedEntity;
            return this;
        }

        public LootContext build() {
            return new LootContext(location, lootedEntity);
        }
    }
}
