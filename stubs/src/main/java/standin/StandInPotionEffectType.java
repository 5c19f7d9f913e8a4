// Stand-in for the server's status effects behind org.bukkit.potion.PotionEffectType: an id, a key and a Bukkit name.
package standin;

import org.bukkit.NamespacedKey;
import org.bukkit.potion.PotionEffectType;
import org.jetbrains.annotations.NotNull;

public class StandInPotionEffectType extends PotionEffectType {

    private final int id;
    private final NamespacedKey key;
    private final String name;

    public StandInPotionEffectType(int id, NamespacedKey key, String name) {
        this.id = id;
        this.key = key;
        this.name = name;
    }

    @Override
    public int getId() {
        return id;
    }

    @NotNull
    @Override
    public NamespacedKey getKey() {
        return key;
    }

    @NotNull
    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
