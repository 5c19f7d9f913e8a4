/*
 * Defines the common shape of a runnable, placeholder-aware, cloneable step used by
 * ActionContainer. Subclasses implement execute and setPlaceholder.
 */
package com.rendarix.mortiscore.actioncontainers.actions;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.utils.Executor;
import com.rendarix.mortiscore.utils.Placeholderable;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class Action implements Placeholderable, Cloneable {

    protected Action() {
    }

    /**
     * Ignores its arguments; subclasses call it from their configuration constructors and then
     * read their own keys from the section.
     */
    protected Action(MortisCore core, JavaPlugin plugin, ConfigurationSection section) {
    }

    public abstract void execute(Executor executor, Placeholder placeholder);

    @Override
    public Action clone() {
        try {
            return (Action) super.clone();
        } catch (CloneNotSupportedException exp) {
            throw new AssertionError(exp);
        }
    }
}
