// Stand-in for the server's org.bukkit.block.data.BlockData: a block material with "name=value" states.
package standin;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.TreeMap;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.block.data.BlockData;
import org.jetbrains.annotations.NotNull;

public class StandInBlockData implements BlockData {

    private final Material material;
    private final Map<String, String> states;

    private StandInBlockData(Material material, Map<String, String> states) {
        this.material = material;
        this.states = new TreeMap<>(states);
    }

    /**
     * Backs Bukkit.createBlockData(Material): the block with no states set.
     */
    public static StandInBlockData create(Material material) {
        if (!material.isBlock()) {
            throw new IllegalArgumentException("Cannot create block data for " + material + ", it is not a block");
        }
        return new StandInBlockData(material, Map.of());
    }

    /**
     * Backs Bukkit.createBlockData(String): text such as "minecraft:oak_stairs[facing=north,half=top]".
     */
    public static StandInBlockData parse(String data) {
        int bracket = data.indexOf('[');
        String id = bracket < 0 ? data : data.substring(0, bracket);
        NamespacedKey key = NamespacedKey.fromString(id);
        Material material = key == null || !key.getNamespace().equals(NamespacedKey.MINECRAFT)
                ? null : Material.getMaterial(key.getKey().toUpperCase(Locale.ROOT));
        if (material == null || !material.isBlock()) {
            throw new IllegalArgumentException("Could not parse data: " + data);
        }
        // Any state name and value is taken without a check against the block; Paper throws
        // IllegalArgumentException for states the block does not have.
        Map<String, String> states = new TreeMap<>();
        if (bracket >= 0) {
            if (!data.endsWith("]")) {
                throw new IllegalArgumentException("Could not parse data: " + data);
            }
            String inside = data.substring(bracket + 1, data.length() - 1);
            for (String state : inside.isEmpty() ? new String[0] : inside.split(",")) {
                String[] parts = state.split("=", -1);
                if (parts.length != 2 || parts[0].isBlank() || parts[1].isBlank()) {
                    throw new IllegalArgumentException("Could not parse data: " + data);
                }
                states.put(parts[0].trim(), parts[1].trim());
            }
        }
        return new StandInBlockData(material, states);
    }

    @NotNull
    @Override
    public Material getMaterial() {
        return material;
    }

    @NotNull
    @Override
    public String getAsString() {
        // Only the states given are printed here, so create(Material) gives the bare key; Paper's
        // getAsString lists every state of the block.
        if (states.isEmpty()) {
            return material.getKey().toString();
        }
        StringJoiner joiner = new StringJoiner(",", "[", "]");
        states.forEach((name, value) -> joiner.add(name + "=" + value));
        return material.getKey() + joiner.toString();
    }

    @NotNull
    @Override
    public StandInBlockData clone() {
        return new StandInBlockData(material, states);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StandInBlockData other && material == other.material && states.equals(other.states);
    }

    @Override
    public int hashCode() {
        return Objects.hash(material, states);
    }

    @Override
    public String toString() {
        return getAsString();
    }
}
