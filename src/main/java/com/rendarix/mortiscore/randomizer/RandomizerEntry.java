package com.rendarix.mortiscore.randomizer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import lombok.Getter;
import lombok.Setter;

/**
 * One entry of a Randomizer. The chance is a percentage, and the accumulated weight is set by the
 * Randomizer that holds the entry.
 */
@Getter
@Setter
public abstract class RandomizerEntry<T> implements Cloneable {

    private double chance;
    private double accumulatedWeight;

    protected RandomizerEntry(double chance) {
        this.chance = chance;
    }

    /**
     * One object picked from this entry.
     */
    public abstract T getSingleRandom();

    /**
     * Every object this entry can give.
     */
    public abstract List<T> getObjects();

    /**
     * The entry's objects for one roll of its chance, and an empty list when the roll fails. A
     * chance of 100 or more always passes.
     */
    public List<T> getRandom() {
        if (ThreadLocalRandom.current().nextDouble() * 100 >= chance)
            return new ArrayList<>();
        return getRolledObjects();
    }

    protected abstract List<T> getRolledObjects();

    @Override
    public RandomizerEntry<T> clone() {
        try {
            return (RandomizerEntry<T>) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
