// Stand-in for the server's org.bukkit.inventory.meta.FireworkEffectMeta: the effect of a firework star.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.inventory.meta.FireworkEffectMeta;

public class StandInFireworkEffectMeta extends StandInItemMeta implements FireworkEffectMeta {

    private FireworkEffect effect;

    @Override
    public void setEffect(FireworkEffect effect) {
        this.effect = effect;
    }

    @Override
    protected void write(Map<String, Object> map) {
        super.write(map);
        if (effect != null) {
            // Only the colors are saved, so an effect that is read back loses its type, fade
            // colors, flicker and trail, all of which the server keeps.
            map.put("firework-colors", new ArrayList<>(effect.getColors().stream().map(Color::asRGB).toList()));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void read(Map<String, Object> map) {
        super.read(map);
        if (map.containsKey("firework-colors")) {
            FireworkEffect.Builder builder = FireworkEffect.builder();
            ((List<Integer>) map.get("firework-colors")).forEach(rgb -> builder.withColor(Color.fromRGB(rgb)));
            effect = builder.build();
        }
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(effect, ((StandInFireworkEffectMeta) o).effect);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Objects.hashCode(effect);
    }

    @Override
    protected void describe(List<String> parts) {
        super.describe(parts);
        if (effect != null) {
            parts.add("firework=" + effect.getColors());
        }
    }
}
