/*
 * Registry created with Action.class as its base type that, once constructed, already maps the
 * eight built-in configuration keys to their Action classes.
 */
package com.rendarix.mortiscore.menus.actions.manager;

import com.rendarix.mortiscore.menus.ClassRegistry;
import com.rendarix.mortiscore.menus.actions.Action;
import com.rendarix.mortiscore.menus.actions.ClickAction;
import com.rendarix.mortiscore.menus.actions.CloseAction;
import com.rendarix.mortiscore.menus.actions.LeftClickAction;
import com.rendarix.mortiscore.menus.actions.OpenAction;
import com.rendarix.mortiscore.menus.actions.RightClickAction;
import com.rendarix.mortiscore.menus.actions.ShiftLeftClickAction;
import com.rendarix.mortiscore.menus.actions.ShiftRightClickAction;
import com.rendarix.mortiscore.menus.actions.ViewAction;

public class ActionRegistry extends ClassRegistry {
    public ActionRegistry() {
        super(Action.class);

        addDefaults();
    }

    @Override
    public void addDefaults() {
        // These ids are the section keys that ActionManager.getActions looks for, so a
        // 'shift-left-click-actions' list in a menu item builds a ShiftLeftClickAction.
        register("open-actions", OpenAction.class);
        register("close-actions", CloseAction.class);
        register("view-actions", ViewAction.class);

        // ClickAction matches every click, so on a plain left click both click-actions and
        // left-click-actions match.
        register("click-actions", ClickAction.class);
        register("left-click-actions", LeftClickAction.class);
        register("right-click-actions", RightClickAction.class);
        register("shift-left-click-actions", ShiftLeftClickAction.class);
        register("shift-right-click-actions", ShiftRightClickAction.class);
    }
}
