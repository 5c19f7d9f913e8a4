// Stand-in for the server's org.bukkit.inventory.meta.ArmorMeta: the trim of an armour piece.
package standin;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.NamespacedKey;
import org.bukkit.Registry;
import org.bukkit.inventory.meta.ArmorMeta;
import org.bukkit.inventory.meta.trim.ArmorTrim;

public class StandInArmorMeta extends StandInItemMeta implements ArmorMeta {

    private ArmorTrim trim;

    @Override
    public boolean hasTrim() {
        return trim != null;
    }

    @Override
    public void setTrim(ArmorTrim trim) {
        this.trim = trim;
    }

    @Override
    public ArmorTrim getTrim() {
        return trim;
    }

    @Override
    protected void write(Map<String, Object> map) {
        super.write(map);
        if (trim != null) {
            map.put("trim", trim.getMaterial().getKey() + " " + trim.getPattern().getKey());
        }
    }

    @Override
    protected void read(Map<String, Object> map) {
        super.read(map);
        if (map.containsKey("trim")) {
            String[] keys = ((String) map.get("trim")).split(" ");
            trim = new ArmorTrim(Registry.TRIM_MATERIAL.get(NamespacedKey.fromString(keys[0])),
                    Registry.TRIM_PATTERN.get(NamespacedKey.fromString(keys[1])));
        }
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(trim, ((StandInArmorMeta) o).trim);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Objects.hashCode(trim);
    }

    @Override
    protected void describe(List<String> parts) {
        super.describe(parts);
        if (trim != null) {
            parts.add("trim=" + trim);
        }
    }
}
