package com.rendarix.mortiscore.placeholders;

import com.rendarix.mortiscore.utils.PlaceholderUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

import org.bukkit.OfflinePlayer;

/**
 * The values to put into text: fixed replacements, methods that rewrite a line, and a player whose
 * PlaceholderAPI placeholders are resolved last.
 */
public class Placeholder {

    private final Map<String, String> replacements = new LinkedHashMap<>();
    private final List<PlaceholderMethod> methods = new ArrayList<>();

    @Getter
    private OfflinePlayer offlinePlayer;

    public Placeholder() {
    }

    public Placeholder(OfflinePlayer offlinePlayer) {
        this.offlinePlayer = offlinePlayer;
    }

    /**
     * One replacement for the placeholder of this name: new Placeholder("hand", "HAND") replaces
     * %hand%.
     */
    public Placeholder(String key, String value) {
        addReplacement(new Prefix().get(key), value);
    }

    /**
     * Every occurrence of the placeholder text is replaced by the value. Adding the same
     * placeholder again replaces the earlier value.
     */
    public void addReplacement(String placeholder, String value) {
        replacements.put(placeholder, value);
    }

    public void addMethod(PlaceholderMethod method) {
        methods.add(method);
    }

    /**
     * Takes over the replacements and methods of another placeholder, and its player when this one
     * has none.
     */
    public void addPlaceholder(Placeholder placeholder) {
        replacements.putAll(placeholder.replacements);
        methods.addAll(placeholder.methods);
        if (offlinePlayer == null)
            offlinePlayer = placeholder.offlinePlayer;
    }

    /**
     * Applies the replacements in the order they were added, then the methods, then PlaceholderAPI
     * for the player.
     */
    public String setPlaceholders(String text) {
        if (text == null)
            return null;

        for (Map.Entry<String, String> replacement : replacements.entrySet()) {
            if (replacement.getValue() != null)
                text = text.replace(replacement.getKey(), replacement.getValue());
        }

        for (PlaceholderMethod method : methods) {
            String result = method.setPlaceholders(text);
            if (result != null)
                text = result;
        }

        if (offlinePlayer != null && PlaceholderUtils.hasPlaceholder(text)) {
            String result = PlaceholderUtils.setPlaceholder(text, offlinePlayer);
            if (result != null)
                text = result;
        }
        return text;
    }

    /**
     * A new list with every line set through setPlaceholders.
     */
    public List<String> setPlaceholders(List<String> lines) {
        if (lines == null)
            return null;
        List<String> result = new ArrayList<>(lines.size());
        for (String line : lines)
            result.add(setPlaceholders(line));
        return result;
    }
}
