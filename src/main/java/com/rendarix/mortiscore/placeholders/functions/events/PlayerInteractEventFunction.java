/*
 * Builds placeholders for a player interact event from the acting player alone, through
 * PlayerFunction, under a prefix merged from the caller's prefix with "player". No block, item or
 * action values are added.
 */
package com.rendarix.mortiscore.placeholders.functions.events;

import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.Prefix;
import com.rendarix.mortiscore.placeholders.functions.PlayerFunction;
import com.rendarix.mortiscore.placeholders.manager.PlaceholderFunction;

import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteractEventFunction extends PlaceholderFunction<PlayerInteractEvent> {

    @Override
    public String getDefaultPrefix() {
        // Has no default prefix, as with the other event functions; the keys come from the nested
        // player placeholder.
        return null;
    }

    @Override
    protected Placeholder getPlaceholderAbstract(Prefix prefix, PlayerInteractEvent e) {
        Placeholder placeholder = new Placeholder();
        placeholder.addPlaceholder(new PlayerFunction().getPlaceholder(prefix.getMergedPrefix("player"), e.getPlayer()));
        return placeholder;
    }
}
