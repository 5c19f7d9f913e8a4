/*
 * Checks that the currency manager builds a currency from a YAML section by looking up its "type"
 * in a registry. The test currency below sends its deposits, withdrawals and balances through the
 * core's Vault Economy. Each test registers that type first and parses a section. It then asserts
 * either how the resulting currency behaves or the ConfigException raised for a bad section.
 */
package com.rendarix.mortiscore.currencies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.PluginTest;
import com.rendarix.mortiscore.exceptions.ConfigException;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class CurrencyTest extends PluginTest {

    /** A currency of a CorePlugin: Vault money, scaled by the "rate" of its section. */
    public static class CoinCurrency extends Currency {

        /**
         * Taken from the core at construction, so every call of this currency works on the same
         * Vault balances.
         */
        private final Economy economy;
        private final double rate;

        public CoinCurrency(MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
            this.economy = core.getEconomy();
            // The rate must be present and parse as a double; at rate 10.0 one unit of this
            // currency is 10 units of Vault money.
            this.rate = Double.parseDouble(ConfigException.requireNonNull(section, "rate: Invalid Number", section.getString("rate")));
        }

        @Override
        public boolean deposit(OfflinePlayer player, double amount) {
            // Scales up before depositing, so depositing 5 at rate 10 adds 50; only a SUCCESS
            // response counts as done.
            return economy.depositPlayer(player, amount * rate).type == EconomyResponse.ResponseType.SUCCESS;
        }

        @Override
        public boolean withdraw(OfflinePlayer player, double amount) {
            // Scales the same way, so withdrawing 6 at rate 10 asks Vault for 60.
            return economy.withdrawPlayer(player, amount * rate).type == EconomyResponse.ResponseType.SUCCESS;
        }

        @Override
        public double getBalance(OfflinePlayer player) {
            // Divides by the rate, so a Vault balance of 30 at rate 10 reads as 3.
            return economy.getBalance(player) / rate;
        }
    }

    static Currency currency(String yaml) throws Exception {
        YamlConfiguration section = new YamlConfiguration();
        section.loadFromString(yaml);
        // Returns whatever the manager resolves for the section's type, or lets its
        // ConfigException through.
        return core.getCurrencyManager().getCurrency(plugin, section);
    }

    @Test
    void givesTheCurrencyRegisteredForItsType() throws Exception {
        core.getCurrencyManager().getRegistry().register("coins", CoinCurrency.class);
        // "Coins" is expected to match the type registered as "coins", so the lookup ignores case.
        Currency coins = currency("type: Coins\nrate: 10.0\n");
        assertInstanceOf(CoinCurrency.class, coins);

        StandInPlayer steve = server.join("Steve");
        assertTrue(coins.deposit(steve, 5));
        assertEquals(50, core.getEconomy().getBalance(steve));
        // The balance reads 50 / 10 = 5, which the test expects to be enough for 5.
        assertTrue(coins.hasEnough(steve, 5));
        // Withdrawing 6 needs 60 of the 50 held, so it fails and the balance stays at 50.
        assertFalse(coins.withdraw(steve, 6));
        assertTrue(coins.withdraw(steve, 2));
        // Withdrawing 2 took 20 in Vault, leaving 30, which reads back as 3.
        assertEquals(3, coins.getBalance(steve));
    }

    @Test
    void failsOnUnknownTypesAndBadSections() throws Exception {
        core.getCurrencyManager().getRegistry().register("coins", CoinCurrency.class);
        // An unregistered type fails with an error that names the type.
        assertEquals("gems: Invalid Currency", assertThrows(ConfigException.class, () -> currency("type: gems\n")).getError());
        // A section with no type is rejected as well.
        assertThrows(ConfigException.class, () -> currency("rate: 2.0\n"));
    }
}
