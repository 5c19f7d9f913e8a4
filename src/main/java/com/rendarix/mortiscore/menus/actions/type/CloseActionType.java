/*
 * Closes the open inventory of the menu holder's player; the stored text is kept but not used.
 */
package com.rendarix.mortiscore.menus.actions.type;

import com.rendarix.mortiscore.menus.MenuHolder;

public class CloseActionType extends ActionType {
    public CloseActionType(String text) {
        super(text);
    }

    @Override
    public void execute(MenuHolder menuHolder) {
        menuHolder.getPlayer().closeInventory();
    }

}
