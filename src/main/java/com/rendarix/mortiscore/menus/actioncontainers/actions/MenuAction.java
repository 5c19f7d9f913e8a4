/*
 * Base for actions that act on a menu: getMenuExecutor and getMenuItemExecutor narrow a general
 * Executor to the menu-specific type or give null, so a subclass such as RefreshAction can skip
 * executors of the wrong kind without a cast failing.
 */
package com.rendarix.mortiscore.menus.actioncontainers.actions;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.actioncontainers.actions.Action;
import com.rendarix.mortiscore.menus.executors.MenuExecutor;
import com.rendarix.mortiscore.menus.executors.MenuItemExecutor;
import com.rendarix.mortiscore.utils.Executor;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class MenuAction extends Action {

    protected MenuAction() {
    }

    protected MenuAction(MortisCore mortisCore, JavaPlugin javaPlugin, ConfigurationSection section) {

    }

    public MenuExecutor getMenuExecutor(Executor executor) {
        // A null executor fails instanceof too, so it also yields null and callers must check for
        // it.
        if(executor instanceof MenuExecutor) {
            return (MenuExecutor) executor;
        }
        return null;
    }

    public MenuItemExecutor getMenuItemExecutor(Executor executor) {
        if(executor instanceof MenuItemExecutor) {
            return (MenuItemExecutor) executor;
        }
        return null;
    }
}
