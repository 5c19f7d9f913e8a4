package com.rendarix.mortiscore.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CloneUtils {

    /**
     * Copies an object. Lists, sets and maps are copied with each element (map values) copied in
     * turn; objects with a public clone method, such as locations and item stacks, are cloned.
     * Anything else (strings, numbers, enums, components, keys and configuration sections, which
     * are only read) is returned as it is.
     */
    @SuppressWarnings("unchecked")
    public static <T> T clone(T object) {
        if (object == null)
            return null;

        if (object instanceof List<?> list) {
            List<Object> copy = new ArrayList<>(list.size());
            for (Object element : list)
                copy.add(clone(element));
            return (T) copy;
        }
        if (object instanceof Set<?> set) {
            Set<Object> copy = new LinkedHashSet<>();
            for (Object element : set)
                copy.add(clone(element));
            return (T) copy;
        }
        if (object instanceof Map<?, ?> map) {
            Map<Object, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet())
                copy.put(entry.getKey(), clone(entry.getValue()));
            return (T) copy;
        }
        if (object instanceof Cloneable cloneable)
            return (T) cloneable.clone();
        if (object instanceof java.lang.Cloneable)
            return (T) invokeClone(object);
        return object;
    }

    private static Object invokeClone(Object object) {
        try {
            Method method = object.getClass().getMethod("clone");
            method.setAccessible(true);
            return method.invoke(object);
        } catch (NoSuchMethodException e) {
            // Cloneable without a public clone method: nothing to call, so the object is shared.
            return object;
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException("Cannot clone " + object.getClass().getName(), e);
        }
    }
}
