// Stand-in for the Paper API's org.bukkit.configuration.MemorySection: a section kept in an ordered in-memory map.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stores values in an insertion-ordered map and walks dotted paths through nested sections. Unlike
 * Bukkit's MemorySection, there are no defaults, so get, contains and the typed getters see only
 * values that were set. The separator is always '.' rather than the root's configured one.
 */
public class MemorySection implements ConfigurationSection {

    protected final Map<String, Object> map = new LinkedHashMap<>();
    private final Configuration root;
    private final String path;
    private final String fullPath;

    protected MemorySection() {
        if (!(this instanceof Configuration)) {
            throw new IllegalStateException("Cannot construct a root MemorySection when not a Configuration");
        }
        this.path = "";
        this.fullPath = "";
        this.root = (Configuration) this;
    }

    /**
     * Unlike Bukkit, a parent whose root is null is not rejected here.
     */
    protected MemorySection(@NotNull ConfigurationSection parent, @NotNull String path) {
        this.path = path;
        this.root = parent.getRoot();
        String parentPath = parent.getCurrentPath();
        this.fullPath = parentPath == null || parentPath.isEmpty() ? path : parentPath + "." + path;
    }

    @Override
    public @NotNull Set<String> getKeys(boolean deep) {
        return new LinkedHashSet<>(getValues(deep).keySet());
    }

    @Override
    public @NotNull Map<String, Object> getValues(boolean deep) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            result.put(entry.getKey(), entry.getValue());
            if (deep && entry.getValue() instanceof ConfigurationSection section) {
                for (Map.Entry<String, Object> child : section.getValues(true).entrySet()) {
                    result.put(entry.getKey() + "." + child.getKey(), child.getValue());
                }
            }
        }
        return result;
    }

    @Override
    public boolean contains(@NotNull String path) {
        return get(path) != null;
    }

    @Override
    public @Nullable String getCurrentPath() {
        return fullPath;
    }

    @Override
    public @NotNull String getName() {
        return path;
    }

    @Override
    public @Nullable Configuration getRoot() {
        return root;
    }

    @Override
    public @Nullable Object get(@NotNull String path) {
        return get(path, null);
    }

    @Override
    public @Nullable Object get(@NotNull String path, @Nullable Object def) {
        if (path.isEmpty()) {
            return this;
        }
        int dot = path.indexOf('.');
        if (dot < 0) {
            Object value = map.get(path);
            return value == null ? def : value;
        }
        Object child = map.get(path.substring(0, dot));
        if (!(child instanceof ConfigurationSection section)) {
            return def;
        }
        return section.get(path.substring(dot + 1), def);
    }

    @Override
    public void set(@NotNull String path, @Nullable Object value) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            if (value == null) {
                map.remove(path);
            } else {
                map.put(path, value);
            }
            return;
        }
        String key = path.substring(0, dot);
        Object child = map.get(key);
        if (child instanceof ConfigurationSection section) {
            section.set(path.substring(dot + 1), value);
        } else if (value != null) {
            createSection(key).set(path.substring(dot + 1), value);
        }
    }

    @Override
    public @NotNull ConfigurationSection createSection(@NotNull String path) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            MemorySection section = new MemorySection(this, path);
            map.put(path, section);
            return section;
        }
        String key = path.substring(0, dot);
        Object child = map.get(key);
        ConfigurationSection section = child instanceof ConfigurationSection existing ? existing : createSection(key);
        return section.createSection(path.substring(dot + 1));
    }

    @Override
    public @Nullable String getString(@NotNull String path) {
        return getString(path, null);
    }

    @Override
    public @Nullable String getString(@NotNull String path, @Nullable String def) {
        Object value = get(path, def);
        return value != null ? value.toString() : def;
    }

    @Override
    public int getInt(@NotNull String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    @Override
    public boolean getBoolean(@NotNull String path) {
        return get(path) instanceof Boolean bool ? bool : false;
    }

    @Override
    public double getDouble(@NotNull String path) {
        return get(path) instanceof Number number ? number.doubleValue() : 0;
    }

    @Override
    public long getLong(@NotNull String path) {
        return get(path) instanceof Number number ? number.longValue() : 0;
    }

    @Override
    public @Nullable List<?> getList(@NotNull String path) {
        return get(path) instanceof List<?> list ? list : null;
    }

    @Override
    public @NotNull List<String> getStringList(@NotNull String path) {
        List<String> result = new ArrayList<>();
        List<?> list = getList(path);
        if (list == null) {
            return result;
        }
        for (Object object : list) {
            if (object instanceof String || object instanceof Number || object instanceof Boolean || object instanceof Character) {
                result.add(String.valueOf(object));
            }
        }
        return result;
    }

    @Override
    public @Nullable ConfigurationSection getConfigurationSection(@NotNull String path) {
        return get(path) instanceof ConfigurationSection section ? section : null;
    }

    @Override
    public String toString() {
        // Bukkit's toString also names the root's class; this one gives only the path.
        return getClass().getSimpleName() + "[path='" + fullPath + "']";
    }
}
