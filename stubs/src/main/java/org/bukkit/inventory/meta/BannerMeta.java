// Stand-in for the Paper API's org.bukkit.inventory.meta.BannerMeta: the pattern layers of a banner item.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.block.banner.Pattern;
import org.jetbrains.annotations.NotNull;

public interface BannerMeta extends ItemMeta {

    @NotNull
    List<Pattern> getPatterns();

    void addPattern(@NotNull Pattern pattern);
}
