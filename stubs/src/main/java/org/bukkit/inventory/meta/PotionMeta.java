// Stand-in for the Paper API's org.bukkit.inventory.meta.PotionMeta: a potion's base, custom effects and colour.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.Color;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffect;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PotionMeta extends ItemMeta {

    void setBasePotionData(@NotNull PotionData data);

    @NotNull
    PotionData getBasePotionData();

    @NotNull
    List<PotionEffect> getCustomEffects();

    boolean addCustomEffect(@NotNull PotionEffect effect, boolean overwrite);

    boolean hasColor();

    @Nullable
    Color getColor();

    void setColor(@Nullable Color color);
}
