/*
 * Withdraws an amount from a player's account through a Vault Economy when the action runs. It
 * mirrors GiveMoneyAction, differing only in the call to withdrawPlayer, and relies on MoneyAction
 * for the economy and the amount.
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

public class TakeMoneyAction extends MoneyAction {
    public TakeMoneyAction(final Economy economy, final PlaceholderDouble placeholderAmount) {
        super(economy, placeholderAmount);
    }

    public TakeMoneyAction(final Economy economy, final double amount) {
        super(economy, amount);
    }

    public TakeMoneyAction(final MortisCore core, final JavaPlugin plugin, final ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);
    }

    @Override
    public void execute(final Executor executor, final Placeholder placeholder) {
        // The OfflinePlayer is used so the player need not be online for withdrawPlayer.
        final OfflinePlayer offlinePlayer = executor.getOfflinePlayer();
        // A null player means there is no target, so no money is taken.
        if (offlinePlayer == null) return;

        // The amount is evaluated with the placeholder passed to this call, not one fixed when the
        // action was built.
        this.getEconomy().withdrawPlayer(offlinePlayer, this.getPlaceholderAmount().getObject(placeholder));
    }
}
