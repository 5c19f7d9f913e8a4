/*
 * Pairs an object with a Prefix; the string constructor appends an underscore, the single-argument
 * one uses an empty prefix.
 */
package com.rendarix.mortiscore.placeholders;

import lombok.Getter;

@Getter
public class PrefixedObject<T> {
    private final Prefix prefix;
    private final T object;

    public PrefixedObject(String prefix, T object) {
        this.prefix = new Prefix(prefix);
        this.object = object;
    }

    public PrefixedObject(T object) {
        this.prefix = new Prefix();
        this.object = object;
    }
}
