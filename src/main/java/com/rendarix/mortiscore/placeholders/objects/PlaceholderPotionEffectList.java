package com.rendarix.mortiscore.placeholders.objects;

import com.cryptomorin.xseries.XPotion;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringListAbstract;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlaceholderPotionEffectList extends PlaceholderStringListAbstract<List<PotionEffect>> {

    /**
     * Constructor for the class in case you want to instantly set an object.
     *
     * @param originalObject an original object that you want to set.
     */
    public PlaceholderPotionEffectList(List<PotionEffect> originalObject, Object ignored) {
        // The unused second parameter keeps this signature apart from the List<String> constructor
        // after erasure.
        super(originalObject, ignored);
    }

    /**
     * Constructor for a typical action creation.
     *
     * @param rawObject a raw object from the config.
     * @throws ConfigException in case the config path is incorrect.
     */
    public PlaceholderPotionEffectList(List<String> rawObject) throws ConfigException {
        super(rawObject);
    }

    @Override
    protected List<PotionEffect> getObjectAbstract(Placeholder placeholder) {
        return placeholder.setPlaceholders(getRawObject()).stream().map(this::getPotionEffect).collect(Collectors.toList());
    }

    private PotionEffectType getPotionEffectType(String rawPotionEffectType) {
        // An effect name that XPotion cannot match gives null here instead of throwing.
        return XPotion.matchXPotion(rawPotionEffectType).map(XPotion::getPotionEffectType).orElse(null);
    }

    private PotionEffect getPotionEffect(String string) {
        // Each entry is "EFFECT:DURATION:AMPLIFIER", with duration in ticks and a zero-based
        // amplifier. For example, "SPEED:200:1" is Speed II for 10 seconds. Non-numeric numbers
        // throw NumberFormatException, and fewer than three parts throw
        // ArrayIndexOutOfBoundsException.
        String[] raw = string.split(":");
        return new PotionEffect(getPotionEffectType(raw[0]), Integer.parseInt(raw[1]), Integer.parseInt(raw[2]));
    }
}
