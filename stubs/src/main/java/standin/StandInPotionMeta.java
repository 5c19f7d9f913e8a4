// Stand-in for the server's org.bukkit.inventory.meta.PotionMeta: a potion's base, custom effects and colour.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;
import org.jetbrains.annotations.NotNull;

public class StandInPotionMeta extends StandInItemMeta implements PotionMeta {

    private PotionData base;
    private List<PotionEffect> effects = new ArrayList<>();

    @Override
    public void setBasePotionData(@NotNull PotionData data) {
        this.base = data;
    }

    @NotNull
    @Override
    public PotionData getBasePotionData() {
        return base == null ? new PotionData(PotionType.UNCRAFTABLE) : base;
    }

    @NotNull
    @Override
    public List<PotionEffect> getCustomEffects() {
        return List.copyOf(effects);
    }

    /**
     * An effect of a type already present replaces it only when overwrite is true.
     */
    @Override
    public boolean addCustomEffect(@NotNull PotionEffect effect, boolean overwrite) {
        for (int i = 0; i < effects.size(); i++) {
            if (effects.get(i).getType().equals(effect.getType())) {
                if (!overwrite || effects.get(i).equals(effect)) {
                    return false;
                }
                effects.set(i, effect);
                return true;
            }
        }
        effects.add(effect);
        return true;
    }

    @Override
    public StandInPotionMeta clone() {
        StandInPotionMeta clone = (StandInPotionMeta) super.clone();
        clone.effects = new ArrayList<>(effects);
        return clone;
    }

    @Override
    protected void write(Map<String, Object> map) {
        super.write(map);
        if (base != null) {
            // The base goes under "potion" as a bare enum name and effects as plain lists; the
            // server's potion meta uses its own keys and writes effects as PotionEffect objects,
            // so the two maps differ.
            map.put("potion", base.getType().name());
        }
        if (!effects.isEmpty()) {
            List<Object> written = new ArrayList<>();
            for (PotionEffect effect : effects) {
                written.add(new ArrayList<>(List.of(effect.getType().getName(), effect.getDuration(), effect.getAmplifier(),
                        effect.isAmbient(), effect.hasParticles(), effect.hasIcon())));
            }
            map.put("effects", written);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void read(Map<String, Object> map) {
        super.read(map);
        if (map.containsKey("potion")) {
            base = new PotionData(PotionType.valueOf((String) map.get("potion")));
        }
        for (List<Object> effect : (List<List<Object>>) map.getOrDefault("effects", List.of())) {
            effects.add(new PotionEffect(PotionEffectType.getByName((String) effect.get(0)), (Integer) effect.get(1), (Integer) effect.get(2),
                    (Boolean) effect.get(3), (Boolean) effect.get(4), (Boolean) effect.get(5)));
        }
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(base, ((StandInPotionMeta) o).base)
                && effects.equals(((StandInPotionMeta) o).effects);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Objects.hash(base, effects);
    }

    @Override
    protected void describe(List<String> parts) {
        super.describe(parts);
        if (base != null) {
            parts.add("potion=" + base);
        }
        if (!effects.isEmpty()) {
            parts.add("effects=" + effects);
        }
    }
}
