// Stand-in for the server's org.bukkit.persistence.PersistentDataContainer: an in-memory map of keys to stored primitives.
package standin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import org.bukkit.NamespacedKey;
import org.bukkit.persistence.PersistentDataAdapterContext;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.jetbrains.annotations.NotNull;

public class StandInPersistentDataContainer implements PersistentDataContainer {

    private final Map<NamespacedKey, Object> values = new HashMap<>();

    public StandInPersistentDataContainer() {
    }

    @Override
    public <T, Z> void set(@NotNull NamespacedKey key, @NotNull PersistentDataType<T, Z> type, @NotNull Z value) {
        // Any primitive value is stored as given, where the server only accepts primitive types it
        // can write as NBT and throws IllegalArgumentException for any other.
        values.put(key, copy(type.toPrimitive(value, getAdapterContext())));
    }

    @Override
    public <T, Z> Z get(@NotNull NamespacedKey key, @NotNull PersistentDataType<T, Z> type) {
        Object stored = values.get(key);
        if (stored == null) {
            return null;
        }
        if (!type.getPrimitiveType().isInstance(stored)) {
            throw new IllegalArgumentException("The value under " + key + " is a " + stored.getClass().getSimpleName()
                    + ", not a " + type.getPrimitiveType().getSimpleName());
        }
        return type.fromPrimitive(type.getPrimitiveType().cast(copy(stored)), getAdapterContext());
    }

    @NotNull
    @Override
    public Set<NamespacedKey> getKeys() {
        return new HashSet<>(values.keySet());
    }

    @Override
    public void remove(@NotNull NamespacedKey key) {
        values.remove(key);
    }

    @Override
    public boolean isEmpty() {
        return values.isEmpty();
    }

    @NotNull
    @Override
    public PersistentDataAdapterContext getAdapterContext() {
        return StandInPersistentDataContainer::new;
    }

    public StandInPersistentDataContainer copy() {
        StandInPersistentDataContainer copy = new StandInPersistentDataContainer();
        values.forEach((key, value) -> copy.values.put(key, copy(value)));
        return copy;
    }

    private static Object copy(Object value) {
        if (value instanceof byte[] bytes) {
            return bytes.clone();
        }
        if (value instanceof int[] ints) {
            return ints.clone();
        }
        if (value instanceof long[] longs) {
            return longs.clone();
        }
        if (value instanceof StandInPersistentDataContainer container) {
            return container.copy();
        }
        return value;
    }

    /**
     * Plain values for serialization: keys as "ns:key", nested containers as maps.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new TreeMap<>();
        values.forEach((key, value) -> map.put(key.toString(),
                value instanceof StandInPersistentDataContainer container ? container.toMap() : copy(value)));
        return map;
    }

    @SuppressWarnings("unchecked")
    public static StandInPersistentDataContainer fromMap(Map<String, Object> map) {
        StandInPersistentDataContainer container = new StandInPersistentDataContainer();
        map.forEach((key, value) -> container.values.put(NamespacedKey.fromString(key),
                value instanceof Map<?, ?> nested ? fromMap((Map<String, Object>) nested) : copy(value)));
        return container;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StandInPersistentDataContainer other) || !values.keySet().equals(other.values.keySet())) {
            return false;
        }
        for (Map.Entry<NamespacedKey, Object> entry : values.entrySet()) {
            if (!Objects.deepEquals(entry.getValue(), other.values.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Map.Entry<NamespacedKey, Object> entry : values.entrySet()) {
            hash += entry.getKey().hashCode() ^ Arrays.deepHashCode(new Object[]{entry.getValue()});
        }
        return hash;
    }

    @Override
    public String toString() {
        Map<String, String> shown = new TreeMap<>();
        values.forEach((key, value) -> {
            String text = Arrays.deepToString(new Object[]{value});
            shown.put(key.toString(), text.substring(1, text.length() - 1));
        });
        return shown.toString();
    }
}
