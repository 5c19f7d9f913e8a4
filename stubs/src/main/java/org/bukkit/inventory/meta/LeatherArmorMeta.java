// Stand-in for the Paper API's org.bukkit.inventory.meta.LeatherArmorMeta: the dye colour of leather armour.
package org.bukkit.inventory.meta;

import org.bukkit.Color;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LeatherArmorMeta extends ItemMeta {

    @NotNull
    Color getColor();

    void setColor(@Nullable Color color);
}
