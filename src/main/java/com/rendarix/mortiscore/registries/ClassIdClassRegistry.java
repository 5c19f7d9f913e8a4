package com.rendarix.mortiscore.registries;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps an owner class and a string id to a class. The same id may be registered for several
 * owners with different classes; lookups match the owner class exactly.
 */
public class ClassIdClassRegistry<T> {

    private final Map<Class<?>, Map<String, Class<? extends T>>> classByIdByOwner = new HashMap<>();

    public void register(Class<?> owner, String id, Class<? extends T> clazz) {
        classByIdByOwner.computeIfAbsent(owner, k -> new HashMap<>()).put(id, clazz);
    }

    /**
     * Returns null when nothing is registered for this owner and id.
     */
    public Class<? extends T> getClass(Class<?> owner, String id) {
        Map<String, Class<? extends T>> classById = classByIdByOwner.get(owner);
        if (classById == null)
            return null;
        return classById.get(id);
    }
}
