/*
 * Checks a player's balance through the Vault economy held by the core. The amount is resolved for
 * each player through PlaceholderAPI and parsed as a double.
 */
package com.rendarix.mortiscore.menus.requirements.types;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.menus.requirements.types.manager.RequirementTypeRegister;
import com.rendarix.mortiscore.utils.MessageUtils;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class MoneyRequirementType extends RequirementType{
    public static final RequirementTypeRegister REGISTER = new RequirementTypeRegister(MoneyRequirementType.class) {
        @Override
        public MoneyRequirementType getRequirementType(ConfigurationSection section) {
            return new MoneyRequirementType(isReverse(section), section.getString("amount"));
        }
    };
    private final MortisCore core;
    private final Economy economy;
    private final boolean reverse;
    private final String rawAmount;

    public MoneyRequirementType(boolean reverse, String rawAmount){
        // The core and its economy are read once here and kept for every later check.
        this.core = MortisCore.getInstance();
        this.economy = core.getEconomy();
        this.reverse = reverse;
        this.rawAmount = rawAmount;
    }

    @Override
    public boolean hasRequirement(Player player) {
        // Without an economy the check fails whatever the reverse flag says.
        if(!core.hasEconomy())
            return false;
        // economy.has is true when the balance covers the amount, and reverse inverts that, so a
        // reversed amount of 100 passes only for balances under 100.
        return isReverse() != economy.has(player, getAmount(player));
    }

    public Double getAmount(Player player){
        return Double.parseDouble(MessageUtils.setPlaceholderAPI(rawAmount, player));
    }

    public Double getAmount(){
        return Double.parseDouble(rawAmount);
    }

    public MortisCore getCore() {
        return core;
    }

    public Economy getEconomy() {
        return economy;
    }

    public boolean isReverse() {
        return reverse;
    }

    public String getRawAmount() {
        return rawAmount;
    }
}
