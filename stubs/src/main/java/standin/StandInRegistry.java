// Stand-in for the server's registries behind org.bukkit.Registry: a fixed table of minecraft-keyed objects.
package standin;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import org.bukkit.Keyed;
import org.bukkit.NamespacedKey;
import org.bukkit.Registry;
import org.jetbrains.annotations.NotNull;

public class StandInRegistry<T extends Keyed> implements Registry<T> {

    private final Map<NamespacedKey, T> byKey = new LinkedHashMap<>();

    public StandInRegistry(Function<NamespacedKey, T> factory, String... keys) {
        for (String key : keys) {
            NamespacedKey namespacedKey = NamespacedKey.minecraft(key);
            byKey.put(namespacedKey, factory.apply(namespacedKey));
        }
    }

    @SafeVarargs
    public StandInRegistry(T... values) {
        for (T value : values) {
            byKey.put(value.getKey(), value);
        }
    }

    @Override
    public T get(@NotNull NamespacedKey key) {
        // Only keys given to a constructor are found; others give null, even ones the server's
        // registry holds.
        return byKey.get(key);
    }

    @NotNull
    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableCollection(byKey.values()).iterator();
    }
}
