// Stand-in for the Paper API's org.bukkit.inventory.meta.ItemMeta: an item's name, lore, enchantments, flags and data.
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.kyori.adventure.text.Component;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.persistence.PersistentDataHolder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Unlike Bukkit's ItemMeta, this declares no public clone(), so a meta cannot be copied through
 * this type even though it extends Cloneable.
 */
public interface ItemMeta extends Cloneable, PersistentDataHolder {

    @Nullable
    Component displayName();

    void displayName(@Nullable Component displayName);

    @Nullable
    List<Component> lore();

    void lore(@Nullable List<? extends Component> lore);

    boolean hasCustomModelData();

    int getCustomModelData();

    void setCustomModelData(@Nullable Integer data);

    boolean hasEnchant(@NotNull Enchantment ench);

    int getEnchantLevel(@NotNull Enchantment ench);

    @NotNull
    Map<Enchantment, Integer> getEnchants();

    boolean addEnchant(@NotNull Enchantment ench, int level, boolean ignoreLevelRestriction);

    void addItemFlags(@NotNull ItemFlag... itemFlags);

    void removeItemFlags(@NotNull ItemFlag... itemFlags);

    @NotNull
    Set<ItemFlag> getItemFlags();

    boolean isUnbreakable();

    void setUnbreakable(boolean unbreakable);
}
