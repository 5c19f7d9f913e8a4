// Stand-in for the Paper API's org.bukkit.inventory.meta.AxolotlBucketMeta: the axolotl kept in a bucket.
package org.bukkit.inventory.meta;

import org.bukkit.entity.Axolotl;
import org.jetbrains.annotations.NotNull;

public interface AxolotlBucketMeta extends ItemMeta {

    @NotNull
    Axolotl.Variant getVariant();

    void setVariant(@NotNull Axolotl.Variant variant);

    boolean hasVariant();
}
