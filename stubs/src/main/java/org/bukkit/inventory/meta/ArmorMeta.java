// Stand-in for the Paper API's org.bukkit.inventory.meta.ArmorMeta: the trim of an armour piece.
package org.bukkit.inventory.meta;

import org.bukkit.inventory.meta.trim.ArmorTrim;
import org.jetbrains.annotations.Nullable;

public interface ArmorMeta extends ItemMeta {

    boolean hasTrim();

    void setTrim(@Nullable ArmorTrim trim);

    @Nullable
    ArmorTrim getTrim();
}
