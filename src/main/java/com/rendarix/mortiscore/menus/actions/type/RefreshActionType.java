/*
 * Redraws the current menu by passing the holder back to its menu's update; the stored text is
 * unused.
 */
package com.rendarix.mortiscore.menus.actions.type;

import com.rendarix.mortiscore.menus.MenuHolder;

public class RefreshActionType extends ActionType {
    public RefreshActionType(String text) {
        super(text);
    }

    @Override
    public void execute(MenuHolder menuHolder) {
        menuHolder.getMenu().update(menuHolder);
    }
}
