/*
 * Turns a configuration section into a Currency. The type key is lowercased and looked up in the
 * registry, and the matching class is constructed reflectively with the core, the plugin and the
 * section.
 */
package com.rendarix.mortiscore.currencies.manager;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.currencies.Currency;
import com.rendarix.mortiscore.exceptions.ConfigException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

import lombok.Getter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public class CurrencyManager {

    @Getter
    private final CurrencyRegistry registry = new CurrencyRegistry();

    @Getter
    private final MortisCore core;

    public CurrencyManager(MortisCore core) {
        this.core = core;
    }

    public <T extends Currency> T getCurrency(JavaPlugin plugin, ConfigurationSection section, Class<T> clazz) throws ConfigException {
        T currency;
        try {
            // getDeclaredConstructor only sees constructors declared on clazz itself, so an
            // inherited Currency constructor does not count.
            Constructor<T> constructor = clazz.getDeclaredConstructor(MortisCore.class, JavaPlugin.class, ConfigurationSection.class);
            currency = constructor.newInstance(core, plugin, section);
        } catch (Exception exp) {
            // A ConfigException raised by the currency's constructor is unwrapped and tagged with
            // this section's path. Any other failure, including a class without the three-argument
            // constructor, becomes a generic error.
            if (exp instanceof InvocationTargetException invocationExp) {
                Throwable cause = invocationExp.getCause();
                if (cause instanceof ConfigException configExp) {
                    configExp.setPath(section);
                    throw configExp;
                }
            }
            throw new ConfigException(section, "Failed Currency");
        }

        return currency;
    }

    public Currency getCurrency(JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        // Locale.ROOT keeps lowercasing independent of the server locale, so a type of Coins and
        // one of coins find the same registry entry.
        String type = ConfigException.requireNonNull(section, "Invalid Currency", section.getString("type")).toLowerCase(Locale.ROOT);
        Class<? extends Currency> clazz = ConfigException.requireNonNull(section, type + ": Invalid Currency", registry.getClass(type));
        return getCurrency(plugin, section, clazz);
    }
}
