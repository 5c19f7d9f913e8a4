// Stand-in for the server's meta of leather armour: org.bukkit.inventory.meta.LeatherArmorMeta that is also ArmorMeta.
package standin;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Color;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.jetbrains.annotations.NotNull;

public class StandInLeatherArmorMeta extends StandInArmorMeta implements LeatherArmorMeta {

    private static final Color DEFAULT_LEATHER_COLOR = Color.fromRGB(160, 101, 64);

    private Color color;

    @NotNull
    @Override
    public Color getColor() {
        return color == null ? DEFAULT_LEATHER_COLOR : color;
    }

    @Override
    public void setColor(Color color) {
        this.color = DEFAULT_LEATHER_COLOR.equals(color) ? null : color;
    }

    @Override
    protected void write(Map<String, Object> map) {
        super.write(map);
        if (color != null) {
            map.put("color", color.asRGB());
        }
    }

    @Override
    protected void read(Map<String, Object> map) {
        super.read(map);
        if (map.containsKey("color")) {
            color = Color.fromRGB((Integer) map.get("color"));
        }
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(color, ((StandInLeatherArmorMeta) o).color);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Objects.hashCode(color);
    }

    @Override
    protected void describe(List<String> parts) {
        super.describe(parts);
        if (color != null) {
            parts.add("color=" + color);
        }
    }
}
