/*
 * Picks objects from weighted entries and constant entries. Entries with a chance below 100 are
 * stored with a running cumulative weight and drawn by a single uniform number. Entries with a
 * chance of 100 or more are constant, and whenever any exist they take over every draw. Entries
 * may wrap a plain object or a nested Randomizer. The rolls and uniqueItems settings shape
 * getRandom.
 */
package com.rendarix.mortiscore.randomizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Randomizer<T> implements Cloneable {

    private final ThreadLocalRandom random = ThreadLocalRandom.current();

    private List<RandomizerEntry<T>> entries = new ArrayList<>();
    private List<RandomizerEntry<T>> constantEntries = new ArrayList<>();
    /**
     * Holds the sum of all weighted chances added so far. Each weighted entry keeps the total as
     * it stood after its own addition, so the stored values rise in insertion order.
     */
    private double accumulatedWeight = 0;
    private int rolls = 1;
    private boolean uniqueItems;

    // a chance of 100 or more makes the entry constant instead of weighted
    public void addEntry(double chance, RandomizerEntry<T> entry) {
        if(chance >= 100) {
            constantEntries.add(entry);
        } else {
            // For example, chances 20 then 30 give cumulative weights 20 and 50, and a total of
            // 50.
            accumulatedWeight += chance;
            entry.setAccumulatedWeight(accumulatedWeight);
            entries.add(entry);
        }
    }
    public void addEntry(double chance, T object) {
        addEntry(chance, new RandomizerObject<>(chance, object));
    }
    public void addEntry(double chance, Randomizer<T> randomizer) {
        addEntry(chance, new RandomizerSelf<>(chance, randomizer));
    }

    public boolean hasConstantEntries() { return !constantEntries.isEmpty(); }
    public List<RandomizerEntry<T>> getAllEntries() {
        List<RandomizerEntry<T>> allEntries = new ArrayList<>(entries);
        allEntries.addAll(constantEntries);
        return allEntries;
    }
    public List<T> getObjects() {
        return getAllEntries().stream().flatMap(entry -> entry.getObjects().stream()).collect(Collectors.toList());
    }

    private T getRandomEntryFromList(List<RandomizerEntry<T>> entryList) {
        int index = random.nextInt(0, entryList.size());
        RandomizerEntry<T> entry = entryList.get(index);
        return entry.getSingleRandom();
    }

    private T getWeightedRandom() {
        // r falls in [0, accumulatedWeight), and the first entry whose cumulative weight reaches r
        // wins. With weights 20 and 50, r = 35 selects the second entry. With no weighted entries
        // the loop is empty and null is returned.
        final double r = random.nextDouble() * accumulatedWeight;

        for (RandomizerEntry<T> entry : entries) {
            if (entry.getAccumulatedWeight() >= r)
                return entry.getSingleRandom();
        }

        return null;
    }

    public T getSingleRandom() {
        // Constant entries win outright, and one of them is picked uniformly without regard to
        // weight.
        return hasConstantEntries() ? getRandomEntryFromList(constantEntries) : getWeightedRandom();
    }

    private List<T> getRandomListFromEntries(List<RandomizerEntry<T>> entryList) {
        return entryList.stream().flatMap(entry -> entry.getRandom().stream()).collect(Collectors.toList());
    }

    public List<T> getRandom() {
        // Every constant entry contributes its getRandom() result, and rolls is ignored.
        if(hasConstantEntries())
            return getRandomListFromEntries(constantEntries);

        // With uniqueItems, a HashSet drops duplicates and the loop may stop early. Without it,
        // each roll appends everything gathered.
        Collection<T> objects = uniqueItems ? new HashSet<>() : new ArrayList<>();
        for(int i = 0; i < rolls; i++) {
            // Each roll collects getRandom() from every weighted entry in list order.
            List<T> items = getRandomListFromEntries(entries);
            objects.addAll(items);
            // The loop stops as soon as the set holds at least rolls distinct items. For example,
            // rolls = 3 with 3 distinct items after the first pass ends the loop.
            if(uniqueItems && objects.size() >= rolls)
                break;
        }
        return new ArrayList<>(objects);
    }

    @Override
    public Randomizer<T> clone() {
        try {
            Randomizer<T> clone = (Randomizer<T>) super.clone();
            // Entries are cloned one by one, so the copy's lists and entries are separate objects
            // from this instance's.
            clone.entries = entries.stream().map(RandomizerEntry::clone).collect(Collectors.toList());
            clone.constantEntries = constantEntries.stream().map(RandomizerEntry::clone).collect(Collectors.toList());
            clone.accumulatedWeight = accumulatedWeight;
            clone.rolls = rolls;
            clone.uniqueItems = uniqueItems;
            return clone;
        } catch (CloneNotSupportedException e) {
            // This class implements Cloneable, so super.clone() is not expected to throw here.
            throw new AssertionError();
        }
    }
}
