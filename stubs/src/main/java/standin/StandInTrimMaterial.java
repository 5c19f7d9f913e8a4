// Stand-in for the server's trim materials behind org.bukkit.inventory.meta.trim.TrimMaterial: one registry entry.
package standin;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.meta.trim.TrimMaterial;
import org.jetbrains.annotations.NotNull;

public class StandInTrimMaterial implements TrimMaterial {

    private final NamespacedKey key;

    public StandInTrimMaterial(NamespacedKey key) {
        this.key = key;
    }

    @NotNull
    @Override
    public NamespacedKey getKey() {
        return key;
    }
}
