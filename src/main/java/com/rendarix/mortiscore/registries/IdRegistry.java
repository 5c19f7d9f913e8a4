package com.rendarix.mortiscore.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

/**
 * Keeps objects by a plain string id. Registering an id again replaces the earlier object.
 */
@Getter
public class IdRegistry<T> {

    private final Map<String, T> objectById = new LinkedHashMap<>();

    public void register(String id, T object) {
        objectById.put(id, object);
    }

    /**
     * Returns null for an unknown id.
     */
    public T getObject(String id) {
        return objectById.get(id);
    }

    /**
     * A new list in registration order, so changing it does not alter the registry.
     */
    public List<T> getObjects() {
        return new ArrayList<>(objectById.values());
    }
}
