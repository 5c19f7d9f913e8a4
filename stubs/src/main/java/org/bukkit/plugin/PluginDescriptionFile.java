// Stand-in for the Paper API's org.bukkit.plugin.PluginDescriptionFile: what a plugin.yml declares.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;

public final class PluginDescriptionFile {

    private final String name;
    private final String version;
    private final String main;
    private final List<String> depend;
    private final List<String> softDepend;

    public PluginDescriptionFile(@NotNull InputStream stream) throws InvalidDescriptionException {
        Object loaded;
        try {
            loaded = new Yaml(new SafeConstructor(new LoaderOptions())).load(stream);
        } catch (YAMLException exp) {
            throw new InvalidDescriptionException(exp, "Invalid plugin.yml");
        }
        if (!(loaded instanceof Map<?, ?> map)) {
            throw new InvalidDescriptionException("plugin.yml is not a map");
        }
        if (map.get("name") == null) {
            throw new InvalidDescriptionException("name is not defined");
        }
        if (map.get("main") == null) {
            throw new InvalidDescriptionException("main is not defined");
        }
        // The name is kept as written here, whereas Bukkit rejects names with characters other
        // than letters, digits, spaces, dots, dashes and underscores.
        this.name = map.get("name").toString();
        this.main = map.get("main").toString();
        // A missing version gives an empty string here, while Bukkit rejects such a plugin.yml
        // with InvalidDescriptionException.
        this.version = map.get("version") == null ? "" : map.get("version").toString();
        this.depend = names(map.get("depend"));
        this.softDepend = names(map.get("softdepend"));
    }

    public PluginDescriptionFile(@NotNull String pluginName, @NotNull String pluginVersion, @NotNull String mainClass) {
        this.name = pluginName;
        this.version = pluginVersion;
        this.main = mainClass;
        this.depend = List.of();
        this.softDepend = List.of();
    }

    private static List<String> names(Object value) {
        List<String> names = new ArrayList<>();
        if (value instanceof List<?> list) {
            for (Object entry : list) {
                names.add(String.valueOf(entry));
            }
        } else if (value != null) {
            names.add(value.toString());
        }
        return List.copyOf(names);
    }

    public @NotNull String getName() {
        return name;
    }

    public @NotNull String getMain() {
        return main;
    }

    public @NotNull List<String> getDepend() {
        return depend;
    }

    public @NotNull List<String> getSoftDepend() {
        return softDepend;
    }

    public @NotNull String getFullName() {
        return name + " v" + version;
    }
}
