// Stand-in for the Paper API's org.bukkit.configuration.ConfigurationSection: a section of keyed values with dotted paths.
package org.bukkit.configuration;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Declares only part of Bukkit's ConfigurationSection; methods such as isSet, getDefaultSection
 * and getItemStack are absent.
 */
public interface ConfigurationSection {

    @NotNull Set<String> getKeys(boolean deep);

    @NotNull Map<String, Object> getValues(boolean deep);

    boolean contains(@NotNull String path);

    @Nullable String getCurrentPath();

    @NotNull String getName();

    @Nullable Configuration getRoot();

    @Nullable Object get(@NotNull String path);

    @Nullable Object get(@NotNull String path, @Nullable Object def);

    void set(@NotNull String path, @Nullable Object value);

    @NotNull ConfigurationSection createSection(@NotNull String path);

    @Nullable String getString(@NotNull String path);

    @Nullable String getString(@NotNull String path, @Nullable String def);

    int getInt(@NotNull String path);

    boolean getBoolean(@NotNull String path);

    double getDouble(@NotNull String path);

    long getLong(@NotNull String path);

    @Nullable List<?> getList(@NotNull String path);

    @NotNull List<String> getStringList(@NotNull String path);

    @Nullable ConfigurationSection getConfigurationSection(@NotNull String path);
}
