// Stand-in for the server's enchantments behind org.bukkit.enchantments.Enchantment: a key, a Bukkit name and a maximum level.
package standin;

import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.jetbrains.annotations.NotNull;

public class StandInEnchantment extends Enchantment {

    private final NamespacedKey key;
    private final String name;
    private final int maxLevel;

    public StandInEnchantment(NamespacedKey key, String name, int maxLevel) {
        this.key = key;
        this.name = name;
        this.maxLevel = maxLevel;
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
    public int getMaxLevel() {
        return maxLevel;
    }

    @Override
    public String toString() {
        return key.getKey();
    }
}
