/*
 * A one-argument callback like Function whose apply may throw ConfigException.
 */
package com.rendarix.mortiscore.randomizer.manager;

import com.rendarix.mortiscore.exceptions.ConfigException;

public interface RandomizerFunction<T, R> {

    R apply(T t) throws ConfigException;
}
