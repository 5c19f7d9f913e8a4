/*
 * Deposits an amount into a player's account through a Vault Economy when the action runs. The
 * economy service and the amount placeholder come from MoneyAction, so execute only finds the
 * target, evaluates the amount and makes the deposit.
 */
package com.rendarix.mortiscore.actioncontainers.actions.money;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderDouble;
import com.rendarix.mortiscore.utils.Executor;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public class GiveMoneyAction extends MoneyAction {
    public GiveMoneyAction(final Economy economy, final PlaceholderDouble placeholderAmount) {
        super(economy, placeholderAmount);
    }

    public GiveMoneyAction(final Economy economy, final double amount) {
        super(economy, amount);
    }

    public GiveMoneyAction(final MortisCore core, final JavaPlugin plugin, final ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);
    }

    @Override
    public void execute(final Executor executor, final Placeholder placeholder) {
        // Uses the executor's OfflinePlayer, which Vault's depositPlayer accepts, so no online
        // Player is needed.
        final OfflinePlayer offlinePlayer = executor.getOfflinePlayer();
        // A null player means there is no one to pay, so nothing is deposited.
        if (offlinePlayer == null) return;

        // The amount is evaluated with the run-time placeholder each time the action executes.
        this.getEconomy().depositPlayer(offlinePlayer, this.getPlaceholderAmount().getObject(placeholder));
    }
}
