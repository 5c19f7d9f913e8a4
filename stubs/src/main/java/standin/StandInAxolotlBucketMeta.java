// Stand-in for the server's org.bukkit.inventory.meta.AxolotlBucketMeta: the axolotl kept in a bucket.
package standin;

import java.util.List;
import java.util.Map;

import org.bukkit.entity.Axolotl;
import org.bukkit.inventory.meta.AxolotlBucketMeta;
import org.jetbrains.annotations.NotNull;

public class StandInAxolotlBucketMeta extends StandInItemMeta implements AxolotlBucketMeta {

    private Axolotl.Variant variant;

    @NotNull
    @Override
    public Axolotl.Variant getVariant() {
        if (variant == null) {
            throw new IllegalStateException("Variant is absent, check hasVariant first!");
        }
        return variant;
    }

    @Override
    public void setVariant(@NotNull Axolotl.Variant variant) {
        if (variant == null) {
            throw new IllegalArgumentException("Variant cannot be null");
        }
        this.variant = variant;
    }

    @Override
    public boolean hasVariant() {
        return variant != null;
    }

    @Override
    protected void write(Map<String, Object> map) {
        super.write(map);
        if (variant != null) {
            map.put("variant", variant.name());
        }
    }

    @Override
    protected void read(Map<String, Object> map) {
        super.read(map);
        if (map.containsKey("variant")) {
            variant = Axolotl.Variant.valueOf((String) map.get("variant"));
        }
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && variant == ((StandInAxolotlBucketMeta) o).variant;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + (variant == null ? 0 : variant.ordinal() + 1);
    }

    @Override
    protected void describe(List<String> parts) {
        super.describe(parts);
        if (variant != null) {
            parts.add("variant=" + variant);
        }
    }
}
