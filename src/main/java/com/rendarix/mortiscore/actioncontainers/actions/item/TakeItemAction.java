/*
 * Removes the action's CustomItem from the executing player's inventory, resolved against the
 * given placeholder; how much is removed is left to CustomItem.remove.
 */
package com.rendarix.mortiscore.actioncontainers.actions.item;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.utils.Executor;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class TakeItemAction extends ItemAction {


    public TakeItemAction(CustomItem customItem) {
        super(customItem);
    }

    public TakeItemAction(MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);
    }

    @Override
    public void execute(Executor executor, Placeholder placeholder) {
        Player player = executor.getPlayer();
        // No player means no inventory to take from, so the action stops here.
        if (player == null) return;
        getCustomItem().remove(player.getInventory(), placeholder);
    }
}
