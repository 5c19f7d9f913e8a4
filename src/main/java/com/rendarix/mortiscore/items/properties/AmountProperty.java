/*
 * Item property for stack size, held as a PlaceholderInteger and resolved against a Placeholder
 * each time it is applied or checked. setProperty writes the resolved number into the stack.
 * hasProperty compares it with the stack's size, either exactly or as a minimum.
 */
package com.rendarix.mortiscore.items.properties;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderInteger;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public class AmountProperty extends Property {

    private PlaceholderInteger placeholderAmount;

    public AmountProperty(int amount) {
        placeholderAmount = new PlaceholderInteger(amount);
    }

    public AmountProperty(String id, MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(id, core, plugin, section);
        // The config value is read as a string; the number itself is only obtained later through
        // getObject with a Placeholder.
        placeholderAmount = new PlaceholderInteger(getString(section));
    }

    @Override
    public void setProperty(ItemStack item, Placeholder placeholder) {
        setAmount(item, placeholderAmount.getObject(placeholder));
    }

    public boolean hasProperty(ItemStack item, boolean strict, Placeholder placeholder) {
        return hasAmount(item, strict, placeholderAmount.getObject(placeholder));
    }

    /**
     * Strict means exact equality; otherwise the stack needs at least the amount. For example, a
     * stack of 5 passes a required 3 when not strict but fails when strict.
     */
    public boolean hasAmount(ItemStack item, boolean strict, int amount) {
        if(strict)
            return item.getAmount() == amount;
        return item.getAmount() >= amount;
    }

    public void setAmount(ItemStack item, int amount) {
        // Non-positive amounts are clamped, so a resolved 0 or -4 sets a single item instead of an
        // empty or negative stack.
        if(amount <= 0)
            item.setAmount(1);
        else
            item.setAmount(amount);
    }

    @Override
    public AmountProperty clone() {
        AmountProperty clone = (AmountProperty) super.clone();
        // The placeholder value is cloned separately so the copy and the original do not hold the
        // same instance.
        clone.placeholderAmount = (PlaceholderInteger) placeholderAmount.clone();
        return clone;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        placeholderAmount.setPlaceholder(placeholder);
    }

    @Override
    public boolean containsPlaceholder() {
        return placeholderAmount.containsPlaceholder();
    }
}
