package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringListAbstract;

import java.util.ArrayList;
import java.util.List;

public class PlaceholderSlotList extends PlaceholderStringListAbstract<List<Integer>> {

    /**
     * Constructor for the class in case you want to instantly set an object.
     *
     * @param originalObject an original object that you want to set.
     */
    public PlaceholderSlotList(List<Integer> originalObject, Object ignored) {
        // The unused second parameter avoids a clash with the List<String> constructor after
        // erasure.
        super(originalObject, ignored);
    }

    /**
     * Constructor for a typical action creation.
     *
     * @param rawObject a raw object from the config.
     * @throws ConfigException in case the config path is incorrect.
     */
    public PlaceholderSlotList(List<String> rawObject) throws ConfigException {
        super(rawObject);
    }

    @Override
    protected List<Integer> getObjectAbstract(Placeholder placeholder) {
        // Slots keep config order, and duplicates from overlapping lines are not removed.
        List<Integer> slots = new ArrayList<>();
        for (String line : placeholder.setPlaceholders(getRawObject())) {
            addSlots(slots, line);
        }
        return slots;
    }

    private int getSlot(int slot) {
        // Config slots are one-based, so slot 1 becomes index 0.
        return slot - 1;
    }

    private void addSlots(List<Integer> slots, String string) {
        // "A-B" is an inclusive range, e.g. "10-12" adds indices 9, 10 and 11. If A is greater
        // than B, nothing is added.
        if (string.contains("-")) {
            String[] parts = string.split("-");
            int startingNum = Integer.parseInt(parts[0]);
            int endingNum = Integer.parseInt(parts[1]);

            for (int slot = startingNum; slot <= endingNum; slot++) {
                slots.add(getSlot(slot));
            }
        } else {
            slots.add(getSlot(Integer.parseInt(string)));
        }
    }
}
