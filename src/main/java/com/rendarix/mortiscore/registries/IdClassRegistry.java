package com.rendarix.mortiscore.registries;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a string id to a class. The managers create instances of the looked-up class reflectively.
 */
public class IdClassRegistry<T> {

    private final Map<String, Class<? extends T>> classById = new HashMap<>();

    public void register(String id, Class<? extends T> clazz) {
        classById.put(id, clazz);
    }

    /**
     * Returns null when nothing is registered under the id.
     */
    public Class<? extends T> getClass(String id) {
        return classById.get(id);
    }
}
