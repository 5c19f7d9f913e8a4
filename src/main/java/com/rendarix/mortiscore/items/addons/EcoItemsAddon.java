/*
 * Wraps an EcoItem and its Key as a CustomItem, so the item system can hold it alongside other
 * custom items. The Lombok getter exposes both fields.
 */
package com.rendarix.mortiscore.items.addons;

import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.utils.Key;
import com.willfp.ecoitems.items.EcoItem;

import lombok.Getter;

import org.bukkit.inventory.ItemStack;

@Getter
public class EcoItemsAddon extends CustomItem {

    private Key key;

    private EcoItem ecoItem;

    public EcoItemsAddon(Key key, EcoItem ecoItem) {
        this.key = key;
        this.ecoItem = ecoItem;
    }

    @Override
    public boolean isItem(ItemStack item, boolean ignoreAmount, Placeholder placeholder) {
        return false;
    }

    @Override
    public int getAmount(Placeholder placeholder) {
        return 0;
    }

    @Override
    public ItemStack getItem(Placeholder placeholder) {
        return null;
    }

    @Override
    public EcoItemsAddon clone() {
        // The clone receives the same key and EcoItem references, so both instances share one
        // EcoItem object.
        EcoItemsAddon clone = (EcoItemsAddon) super.clone();
        clone.key = this.key;
        clone.ecoItem = this.ecoItem;
        return clone;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {

    }

}
