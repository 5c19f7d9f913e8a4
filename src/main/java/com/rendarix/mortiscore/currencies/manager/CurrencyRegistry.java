package com.rendarix.mortiscore.currencies.manager;

import com.rendarix.mortiscore.currencies.Currency;
import com.rendarix.mortiscore.registries.IdClassRegistry;

/**
 * Maps the config "type" of a currency to its class. The core ships no currency of its own, so
 * plugins register theirs here before their configs load.
 */
public class CurrencyRegistry extends IdClassRegistry<Currency> {
}
