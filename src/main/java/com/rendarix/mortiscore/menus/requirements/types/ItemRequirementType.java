/*
 * Checks whether a player's inventory holds an item from the core item registry. The item key and
 * the optional amount are resolved for each player through PlaceholderAPI. The key is turned into
 * a namespaced key for the item manager to look up, and the stored stack it returns is counted
 * with containsAtLeast.
 */
package com.rendarix.mortiscore.menus.requirements.types;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.menus.requirements.types.manager.RequirementTypeRegister;
import com.rendarix.mortiscore.utils.CoreNamespacedKey;
import com.rendarix.mortiscore.utils.MessageUtils;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ItemRequirementType extends RequirementType{
    public static final RequirementTypeRegister REGISTER = new RequirementTypeRegister(ItemRequirementType.class) {
        @Override
        public ItemRequirementType getRequirementType(ConfigurationSection section) {
            ItemRequirementType requirementType = new ItemRequirementType(isReverse(section), section.getString("key"));
            // The amount stays unset when the key is absent.
            if(section.contains("amount"))
                requirementType.setRawAmount(section.getString("amount"));
            return requirementType;
        }
    };

    private final boolean reverse;
    private final String rawItemKey;
    private String rawAmount;

    public ItemRequirementType(boolean reverse, String rawItemKey){
        this.reverse = reverse;
        this.rawItemKey = rawItemKey;
    }

    @Override
    public boolean hasRequirement(Player player) {
        // The resolved key must name a registered item. The stack it returns is the template that
        // containsAtLeast matches against.
        ItemStack item = MortisCore.getInstance().getItemManager().getRegistry().getItem(getKey(player)).getItem();
        Integer amount = getAmount(player);
        // A missing or non-numeric amount falls back to one item. With an amount of 5 and 3
        // matching items in the inventory, containsAtLeast is false, so a normal check fails and a
        // reversed one passes.
        if(amount != null)
            return reverse != player.getInventory().containsAtLeast(item, amount);
        else
            return reverse != player.getInventory().containsAtLeast(item, 1);
    }

    public CoreNamespacedKey getKey(Player player){
        return CoreNamespacedKey.getCoreNamespacedKey(getRawItemKey(player));
    }

    public CoreNamespacedKey getKey(){
        return CoreNamespacedKey.getCoreNamespacedKey(getRawItemKey());
    }

    public String getRawItemKey(Player player){
        return MessageUtils.setPlaceholderAPI(rawItemKey, player);
    }

    public Integer getAmount(Player player){
        try {
            // Returns null instead of throwing when the resolved text is not an integer, and
            // hasRequirement then counts it as one item.
            return Integer.parseInt(getRawAmount(player));
        }catch (NumberFormatException exp){
            return null;
        }
    }

    public Integer getAmount(){
        try {
            return Integer.parseInt(getRawAmount());
        }catch (NumberFormatException exp){
            return null;
        }
    }

    public String getRawAmount(Player player) {
        return MessageUtils.setPlaceholderAPI(rawAmount, player);
    }

    public boolean isReverse() {
        return reverse;
    }

    public String getRawItemKey() {
        return rawItemKey;
    }

    public String getRawAmount() {
        return rawAmount;
    }

    public void setRawAmount(String rawAmount) {
        this.rawAmount = rawAmount;
    }
}
