// Stand-in for the server's org.bukkit.inventory.meta.MapMeta: the colour of a filled map.
package standin;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Color;
import org.bukkit.inventory.meta.MapMeta;

public class StandInMapMeta extends StandInItemMeta implements MapMeta {

    private Color color;

    @Override
    public boolean hasColor() {
        return color != null;
    }

    @Override
    public Color getColor() {
        return color;
    }

    @Override
    public void setColor(Color color) {
        this.color = color;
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
        return super.equals(o) && Objects.equals(color, ((StandInMapMeta) o).color);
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
