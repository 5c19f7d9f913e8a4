package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringListAbstract;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.DyeColor;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;

public class PlaceholderPatternList extends PlaceholderStringListAbstract<List<Pattern>> {

    /**
     * Constructor for the class in case you want to instantly set an object.
     *
     * @param originalObject an original object that you want to set.
     */
    public PlaceholderPatternList(List<Pattern> originalObject, Object ignored) {
        // The unused second parameter keeps this signature apart from the List<String>
        // constructor, since both lists erase to List.
        super(originalObject, ignored);
    }

    /**
     * Constructor for a typical action creation.
     *
     * @param rawObject a raw object from the config.
     * @throws ConfigException in case the config path is incorrect.
     */
    public PlaceholderPatternList(List<String> rawObject) throws ConfigException {
        super(rawObject);
    }

    @Override
    protected List<Pattern> getObjectAbstract(Placeholder placeholder) {
        return placeholder.setPlaceholders(getRawObject()).stream().map(this::getPattern).collect(Collectors.toList());
    }

    private Pattern getPattern(String string) {
        // Each entry is "COLOR:PATTERN", e.g. "RED:STRIPE_TOP". Both names go through
        // case-sensitive valueOf lookups, so an unknown name throws IllegalArgumentException. A
        // missing colon throws ArrayIndexOutOfBoundsException, and parts after the second are
        // ignored.
        String[] raw = string.split(":");
        return new Pattern(DyeColor.valueOf(raw[0]), PatternType.valueOf(raw[1]));
    }
}
