/*
 * Base for actions that change a player's balance through a Vault Economy by an amount held in a
 * PlaceholderDouble. Subclasses only choose deposit or withdrawal in execute. This class builds
 * the economy and amount from arguments or from a config section, and handles placeholder binding
 * and cloning.
 */
package com.rendarix.mortiscore.actioncontainers.actions.money;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.actioncontainers.actions.Action;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderDouble;

import lombok.Getter;
import lombok.Setter;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class MoneyAction extends Action {
    @Getter
    @Setter
    private Economy economy;
    @Getter
    @Setter
    private PlaceholderDouble placeholderAmount;

    protected MoneyAction(final Economy economy, final PlaceholderDouble placeholderAmount) {
        this.economy = economy;
        this.placeholderAmount = placeholderAmount;
    }

    protected MoneyAction(final Economy economy, final double amount) {
        // A fixed amount such as 5.0 is wrapped in a PlaceholderDouble, so subclasses read every
        // amount the same way through getObject.
        this(economy, new PlaceholderDouble(amount));
    }

    protected MoneyAction(final MortisCore core, final JavaPlugin plugin, final ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);

        // The economy service is taken from the core instead of from the section.
        this.economy = core.getEconomy();
        // The amount is read as a string, not a number, and handed to PlaceholderDouble to
        // interpret; a missing "amount" key gives null.
        this.placeholderAmount = new PlaceholderDouble(section.getString("amount"));
    }

    @Override
    public void setPlaceholder(final Placeholder placeholder) {
        this.placeholderAmount.setPlaceholder(placeholder);
    }

    @Override
    public MoneyAction clone() {
        final MoneyAction clone = (MoneyAction) super.clone();

        // The economy service is shared between original and clone, while the amount is copied so
        // each can be given its own placeholder.
        clone.economy = this.economy;
        clone.placeholderAmount = (PlaceholderDouble) this.placeholderAmount.clone();

        return clone;
    }
}
