/*
 * Closes the inventory view of the executing player, doing nothing when there is no online player.
 */
package com.rendarix.mortiscore.actioncontainers.actions;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.utils.Executor;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class CloseMenuAction extends Action {

    public CloseMenuAction() {
    }

    /**
     * Reads no keys from the section, since closing needs no settings.
     */
    public CloseMenuAction(MortisCore core, JavaPlugin plugin, ConfigurationSection section) {
        super(core, plugin, section);
    }

    @Override
    public void execute(Executor executor, Placeholder placeholder) {
        Player player = executor.getPlayer();

        // Executors without a player, for example console-driven ones, make this a no-op.
        if (player == null) {
            return;
        }

        player.closeInventory();
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
    }

}
