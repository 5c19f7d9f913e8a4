// Stand-in for the Paper API's org.bukkit.loot.LootContext: where and from what loot is rolled.
package org.bukkit.loot;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public final class LootContext {

    private LootContext() {
    }

    // Nothing reads the place or the looted entity back, so the builder does not keep them.
    public static class Builder {

        public Builder(Location location) {
        }

        public Builder lootedEntity(Entity lootedEntity) {
            return this;
        }

        public LootContext build() {
            return new LootContext();
        }
    }
}
