// Stand-in for the server's trim patterns behind org.bukkit.inventory.meta.trim.TrimPattern: one registry entry.
package standin;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.meta.trim.TrimPattern;
import org.jetbrains.annotations.NotNull;

public class StandInTrimPattern implements TrimPattern {

    private final NamespacedKey key;

    public StandInTrimPattern(NamespacedKey key) {
        this.key = key;
    }

    @NotNull
    @Override
    public NamespacedKey getKey() {
        return key;
    }
}
