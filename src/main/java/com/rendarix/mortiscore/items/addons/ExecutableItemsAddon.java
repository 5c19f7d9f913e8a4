/*
 * Adapts an ExecutableItems item definition to the CustomItem contract. Matching looks up an
 * ItemStack through the ExecutableItems manager and compares ids, and building asks the definition
 * for a new stack. The amount is fixed at one, so an exact-amount match accepts only single items
 * and every built stack holds one item. The placeholder is used only to find an online player when
 * building.
 */
package com.rendarix.mortiscore.items.addons;

import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.utils.Key;
import com.ssomar.score.api.executableitems.ExecutableItemsAPI;
import com.ssomar.score.api.executableitems.config.ExecutableItemInterface;

import java.util.Optional;

import lombok.Getter;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@Getter
public class ExecutableItemsAddon extends CustomItem {

    private Key key;

    private ExecutableItemInterface executableItem;

    public ExecutableItemsAddon(Key key, ExecutableItemInterface executableItem) {
        this.key = key;
        this.executableItem = executableItem;
    }

    @Override
    public boolean isItem(ItemStack item, boolean ignoreAmount, Placeholder placeholder) {
        // An item that ExecutableItems does not recognise gives an empty Optional, which becomes
        // null here, so plain items fall through to false.
        ExecutableItemInterface newExecutableItem = ExecutableItemsAPI.getExecutableItemsManager().getExecutableItem(item).orElse(null);
        if (newExecutableItem != null && newExecutableItem.getId().equals(executableItem.getId())) {
            // With ignoreAmount false, a stack of 3 of the right item fails because getAmount
            // returns 1.
            return ignoreAmount || item.getAmount() == getAmount(placeholder);
        }
        return false;
    }

    @Override
    public int getAmount(Placeholder placeholder) {
        return 1;
    }

    @Override
    public ItemStack getItem(Placeholder placeholder) {
        // The player is optional, so a missing or offline player gives Optional.empty() and the
        // item is still built.
        return executableItem.buildItem(getAmount(placeholder), Optional.ofNullable(getPlayerFromPlaceholder(placeholder)));
    }

    private Player getPlayerFromPlaceholder(Placeholder placeholder) {
        // OfflinePlayer.getPlayer() returns null when that player is not online, so the result can
        // be null even when the placeholder names a player.
        OfflinePlayer offlinePlayer = placeholder.getOfflinePlayer();
        if (offlinePlayer == null) return null;
        return offlinePlayer.getPlayer();
    }

    @Override
    public ExecutableItemsAddon clone() {
        ExecutableItemsAddon clone = (ExecutableItemsAddon) super.clone();
        // The clone shares the same executable item definition rather than a copy.
        clone.key = this.key;
        clone.executableItem = this.executableItem;
        return clone;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {

    }

}
