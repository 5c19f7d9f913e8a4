package com.rendarix.mortiscore.randomizer;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * An entry that holds a single object.
 */
@Getter
public class RandomizerObject<T> extends RandomizerEntry<T> {

    private T object;

    public RandomizerObject(double chance, T object) {
        super(chance);
        this.object = object;
    }

    @Override
    public T getSingleRandom() {
        return object;
    }

    @Override
    public List<T> getObjects() {
        List<T> objects = new ArrayList<>();
        objects.add(object);
        return objects;
    }

    @Override
    protected List<T> getRolledObjects() {
        return getObjects();
    }

    /**
     * Objects that can clone themselves are cloned too, so the clone can be given other
     * placeholders.
     */
    @Override
    public RandomizerObject<T> clone() {
        RandomizerObject<T> clone = (RandomizerObject<T>) super.clone();
        if (object instanceof com.rendarix.mortiscore.utils.Cloneable cloneable)
            clone.object = (T) cloneable.clone();
        return clone;
    }
}
