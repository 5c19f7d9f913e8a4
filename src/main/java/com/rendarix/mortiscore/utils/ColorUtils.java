package com.rendarix.mortiscore.utils;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

/**
 * Converts between '&' colour codes, section-sign colour codes and Components.
 */
public class ColorUtils {

    private static final String CODES = "0123456789abcdefklmnor";

    /**
     * Turns every '&' that starts a colour or format code into the section sign; other '&'
     * characters are kept.
     */
    public static String color(String text) {
        if (text == null)
            return null;
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == '&' && CODES.indexOf(Character.toLowerCase(chars[i + 1])) != -1) {
                chars[i] = LegacyComponentSerializer.SECTION_CHAR;
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }

    /**
     * The Component as text with section-sign colour codes.
     */
    public static String color(Component component) {
        if (component == null)
            return null;
        return LegacyComponentSerializer.legacySection().serialize(component);
    }

    /**
     * Reads text with '&' or section-sign colour codes into a Component.
     */
    public static Component getComponent(String text) {
        if (text == null)
            return null;
        return LegacyComponentSerializer.legacySection().deserialize(color(text));
    }
}
