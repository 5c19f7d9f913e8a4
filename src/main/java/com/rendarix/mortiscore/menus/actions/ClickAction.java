/*
 * Action whose isEvent accepts every inventory click, whatever the button or shift state, so it
 * overlaps all the narrower click actions.
 */
package com.rendarix.mortiscore.menus.actions;

import com.rendarix.mortiscore.menus.actions.type.ActionType;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ClickAction extends Action {
    public ClickAction(List<ActionType> actionTypes) {
        super(actionTypes);
    }

    public boolean isEvent(Event e){
        return e instanceof InventoryClickEvent;
    }

}
