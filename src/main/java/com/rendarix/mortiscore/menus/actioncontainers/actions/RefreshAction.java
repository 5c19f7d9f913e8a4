/*
 * Redraws the menu an executor is viewing: execute asks the menu holder's menu to update, passing
 * along the same executor and placeholder it received.
 */
package com.rendarix.mortiscore.menus.actioncontainers.actions;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.menus.executors.MenuExecutor;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.utils.Executor;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public class RefreshAction extends MenuAction{

    public RefreshAction() {
        super();
    }
    public RefreshAction(MortisCore mortisCore, JavaPlugin javaPlugin, ConfigurationSection section) {
        super(mortisCore, javaPlugin, section);
    }

    @Override
    public void execute(Executor executor, Placeholder placeholder) {
        MenuExecutor menuExecutor = getMenuExecutor(executor);
        // Executors that are not MenuExecutors, including null, end the action silently with no
        // refresh.
        if(menuExecutor == null) return;

        menuExecutor.getHolder().getMenu().update(menuExecutor, placeholder);
    }

    /**
     * Keeps nothing; the placeholder given to execute is passed on directly instead.
     */
    @Override
    public void setPlaceholder(Placeholder placeholder) {

    }
}
