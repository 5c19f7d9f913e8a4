/*
 * Checks through the Vault Economy whether the executing player holds at least a configured amount
 * of money, and ReverseCondition can flip the outcome. The amount is a PlaceholderDouble that is
 * read against the placeholder passed in at check time. The economy comes from the caller, or from
 * MortisCore for instances built from a config section.
 */
package com.rendarix.mortiscore.conditioncontainers.conditions;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderBoolean;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderDouble;
import com.rendarix.mortiscore.utils.Executor;

import lombok.Getter;
import lombok.Setter;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public class MoneyCondition extends ReverseCondition {

    private final Economy economy;
    private PlaceholderDouble placeholderAmount;

    public MoneyCondition(Economy economy, PlaceholderBoolean placeholderReverse, PlaceholderDouble placeholderAmount) {
        super(placeholderReverse);
        this.economy = economy;
        this.placeholderAmount = placeholderAmount;
    }

    public MoneyCondition(Economy economy, boolean reverse, double amount) {
        this(economy, new PlaceholderBoolean(reverse), new PlaceholderDouble(amount));
    }

    public MoneyCondition(MortisCore mortisCore, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(mortisCore, plugin, section);
        economy = mortisCore.getEconomy();
        placeholderAmount = new PlaceholderDouble(section.getString("amount"));
    }

    @Override
    public boolean hasRequirementAbstract(Executor executor, Placeholder placeholder) {
        OfflinePlayer offlinePlayer = executor.getOfflinePlayer();
        // With no offline player, or with no economy, the raw result is false. If reverse is set,
        // ReverseCondition turns that false into a final true.
        if (offlinePlayer == null) return false;

        if (economy == null) return false;
        // Vault's has compares the balance against the amount: a balance of 50 checked against 100
        // gives false, and a balance of 50 checked against 50 gives true.
        return economy.has(offlinePlayer, placeholderAmount.getObject(placeholder));
    }

    @Override
    public void setPlaceholderAbstract(Placeholder placeholder) {
        placeholderAmount.setPlaceholder(placeholder);
    }
    
    @Override
    public MoneyCondition clone() {
        MoneyCondition clone = (MoneyCondition) super.clone();
        // Replaces the shared amount reference with a copy, so placeholders set on the clone don't
        // reach the original.
        clone.setPlaceholderAmount((PlaceholderDouble) placeholderAmount.clone());
        return clone;
    }
}
