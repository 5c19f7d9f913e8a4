// Stand-in for the Paper API's org.bukkit.inventory.meta.MapMeta: the colour of a filled map.
package org.bukkit.inventory.meta;

import org.bukkit.Color;
import org.jetbrains.annotations.Nullable;

public interface MapMeta extends ItemMeta {

    boolean hasColor();

    @Nullable
    Color getColor();

    void setColor(@Nullable Color color);
}
