/*
 * Produces a Placeholder that holds no fixed replacements for an OfflinePlayer. Instead it
 * registers two methods that rewrite lines. One resolves tokens written with the caller's prefix,
 * and the other resolves tokens that start with "event_". Both pass each rewritten token, together
 * with the player, to PlaceholderUtils.setPlaceholder, and any token that gets no replacement
 * stays in the line unchanged.
 */
package com.rendarix.mortiscore.placeholders.functions;

import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.Prefix;
import com.rendarix.mortiscore.placeholders.manager.PlaceholderFunction;
import com.rendarix.mortiscore.utils.PlaceholderUtils;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.OfflinePlayer;

public class PlayerFunction extends PlaceholderFunction<OfflinePlayer> {

    @Override
    public String getDefaultPrefix() {
        return "player";
    }

    @Override
    protected Placeholder getPlaceholderAbstract(Prefix prefix, OfflinePlayer value) {
        Placeholder placeholder = new Placeholder();
        // The lambdas capture prefix and value, so the lookup runs only when the Placeholder
        // applies the method to a line, not here.
        placeholder.addMethod(line -> setPlayerPlaceholders(prefix, value, line));
        placeholder.addMethod(line -> setEventPlaceholders(prefix, value, line));
        return placeholder;
    }

    private String setPlayerPlaceholders(Prefix prefix, OfflinePlayer offlinePlayer, String line) {
        // The prefix text, which already ends in "_", is used as a raw regex fragment. The pattern
        // matches %<prefix>...% up to the next percent sign.
        Pattern pattern = Pattern.compile("%" + prefix.getPrefix() + "[^%]+%");
        Matcher matcher = pattern.matcher(line);

        StringBuilder result = new StringBuilder();

        // appendReplacement copies each match's replacement into result, along with the text
        // before the match. appendTail then adds whatever follows the last match; without it the
        // end of the line would be lost.
        while (matcher.find()) {
            String placeholder = matcher.group(0);
            // The token is rewritten by prefix.replace with "player_" before the lookup.
            String modifiedPlaceholder = prefix.replace(placeholder, "player_");

            String replacement = PlaceholderUtils.setPlaceholder(modifiedPlaceholder, offlinePlayer);

            // When setPlaceholder returns null, the original token is kept. quoteReplacement stops
            // a "$" or "\" in the value from being read as a group reference.
            matcher.appendReplacement(result, Matcher.quoteReplacement(Objects.requireNonNullElse(replacement, placeholder)));
        }

        matcher.appendTail(result);

        return result.toString();
    }

    private String setEventPlaceholders(Prefix prefix, OfflinePlayer offlinePlayer, String line) {
        String identifier = "event";
        // For example, in "Hi %event_name%!" this pattern matches "%event_name%".
        Pattern pattern = Pattern.compile("%" + identifier + "_[^%]+%");
        Matcher matcher = pattern.matcher(line);

        StringBuilder result = new StringBuilder();

        while (matcher.find()) {
            String placeholder = matcher.group(0);
            // replaceFirst removes the first "event_", so "%event_name%" becomes "%name%".
            // prefix.replace then rewrites that with an empty replacement before the lookup.
            String modifiedPlaceholder = prefix.replace(placeholder.replaceFirst("event_", ""), "");

            String replacement = PlaceholderUtils.setPlaceholder(modifiedPlaceholder, offlinePlayer);

            matcher.appendReplacement(result, Matcher.quoteReplacement(Objects.requireNonNullElse(replacement, placeholder)));
        }

        matcher.appendTail(result);

        return result.toString();
    }
}
