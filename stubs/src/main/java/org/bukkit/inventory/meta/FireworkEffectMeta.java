// Stand-in for the Paper API's org.bukkit.inventory.meta.FireworkEffectMeta: the effect of a firework star.
package org.bukkit.inventory.meta;

import org.bukkit.FireworkEffect;
import org.jetbrains.annotations.Nullable;

public interface FireworkEffectMeta extends ItemMeta {

    void setEffect(@Nullable FireworkEffect effect);
}
