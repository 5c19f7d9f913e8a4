/*
 * Abstract balance store for offline players, where subclasses supply deposit, withdraw and
 * balance. hasEnough compares the balance with >=, so an exact match counts as enough.
 */
package com.rendarix.mortiscore.currencies;

import com.rendarix.mortiscore.MortisCore;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class Currency {

    protected Currency() {}

    /**
     * CurrencyManager looks this signature up on the subclass itself, so each subclass must
     * declare it. The arguments are ignored here.
     */
    protected Currency(MortisCore core, JavaPlugin plugin, ConfigurationSection section) {}

    public abstract boolean deposit(OfflinePlayer player, double amount);
    public abstract boolean withdraw(OfflinePlayer player, double amount);
    public abstract double getBalance(OfflinePlayer player);
    public boolean hasEnough(OfflinePlayer player, double amount) {
        return getBalance(player) >= amount;
    }

}
