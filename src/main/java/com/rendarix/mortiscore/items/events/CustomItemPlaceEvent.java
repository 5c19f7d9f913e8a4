/*
 * Cancellable event wrapping a BlockPlaceEvent for a custom item. Its placeholder set also
 * includes data derived from the place event itself.
 */
package com.rendarix.mortiscore.items.events;

import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.PrefixedObject;
import com.rendarix.mortiscore.placeholders.manager.PlaceholderManager;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.event.Cancellable;
import org.bukkit.event.block.BlockPlaceEvent;

@Getter
@Setter
public class CustomItemPlaceEvent extends CustomItemEvent implements Cancellable {

    private final BlockPlaceEvent bukkitEvent;

    private boolean cancelled;

    public CustomItemPlaceEvent(PlaceholderManager placeholderManager, CustomItem customItem, BlockPlaceEvent bukkitEvent, Placeholder placeholder) {
        super(customItem, placeholder);
        this.bukkitEvent = bukkitEvent;
        // Besides the given placeholder, one built from the BlockPlaceEvent is added so its data
        // can be resolved. The manager is used only here and is not stored.
        addPlaceholder(placeholderManager.getPlaceholder(new PrefixedObject<>(bukkitEvent)));
    }

}
