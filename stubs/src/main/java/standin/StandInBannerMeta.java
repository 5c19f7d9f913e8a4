// Stand-in for the server's org.bukkit.inventory.meta.BannerMeta: the pattern layers of a banner item.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.DyeColor;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;
import org.bukkit.inventory.meta.BannerMeta;
import org.jetbrains.annotations.NotNull;

public class StandInBannerMeta extends StandInItemMeta implements BannerMeta {

    private List<Pattern> patterns = new ArrayList<>();

    @NotNull
    @Override
    public List<Pattern> getPatterns() {
        return new ArrayList<>(patterns);
    }

    @Override
    public void addPattern(@NotNull Pattern pattern) {
        patterns.add(pattern);
    }

    @Override
    public StandInBannerMeta clone() {
        StandInBannerMeta clone = (StandInBannerMeta) super.clone();
        clone.patterns = new ArrayList<>(patterns);
        return clone;
    }

    @Override
    protected void write(Map<String, Object> map) {
        super.write(map);
        if (!patterns.isEmpty()) {
            map.put("patterns", new ArrayList<>(patterns.stream().map(Pattern::toString).toList()));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void read(Map<String, Object> map) {
        super.read(map);
        for (String pattern : (List<String>) map.getOrDefault("patterns", List.of())) {
            String[] parts = pattern.split(":");
            patterns.add(new Pattern(DyeColor.valueOf(parts[0]), PatternType.valueOf(parts[1])));
        }
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && patterns.equals(((StandInBannerMeta) o).patterns);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + patterns.hashCode();
    }

    @Override
    protected void describe(List<String> parts) {
        super.describe(parts);
        if (!patterns.isEmpty()) {
            parts.add("patterns=" + patterns);
        }
    }
}
