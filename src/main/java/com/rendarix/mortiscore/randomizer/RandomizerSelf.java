/*
 * Lets a Randomizer contain another one as an entry. Single picks and the full object list come
 * straight from the nested randomizer. A roll first has to pass this entry's own chance, and only
 * then does the nested randomizer roll its entries.
 */
package com.rendarix.mortiscore.randomizer;

import java.util.List;

import lombok.Getter;

/**
 * An entry that draws from a nested Randomizer.
 */
@Getter
public class RandomizerSelf<T> extends RandomizerEntry<T> {

    private Randomizer<T> randomizer;

    public RandomizerSelf(double chance, Randomizer<T> randomizer) {
        super(chance);
        this.randomizer = randomizer;
    }

    @Override
    public T getSingleRandom() {
        return randomizer.getSingleRandom();
    }

    @Override
    public List<T> getObjects() {
        return randomizer.getObjects();
    }

    /**
     * The nested randomizer draws with its own rolls.
     */
    @Override
    protected List<T> getRolledObjects() {
        return randomizer.getRandom();
    }

    @Override
    public RandomizerSelf<T> clone() {
        RandomizerSelf<T> clone = (RandomizerSelf<T>) super.clone();
        // The nested randomizer is cloned as well, so the copy does not share its entries with the
        // original.
        clone.randomizer = randomizer.clone();
        return clone;
    }
}
