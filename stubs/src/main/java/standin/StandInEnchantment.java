// Stand-in for the server's enchantments behind org.bukkit.enchantments.Enchantment: a key and a maximum level.
package standin;

import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.jetbrains.annotations.NotNull;

public class StandInEnchantment extends Enchantment {

    private final NamespacedKey key;
    private final int maxLevel;

    public StandInEnchantment(NamespacedKey key, int maxLevel) {
        this.key = key;
        this.maxLevel = maxLevel;
    }

    @NotNull
    @Override
    public NamespacedKey getKey() {
        return key;
    }

    @Override
    public int getMaxLevel() {
        return maxLevel;
    }
}
