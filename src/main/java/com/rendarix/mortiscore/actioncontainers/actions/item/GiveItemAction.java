/*
 * Gives the executing player the action's CustomItem, which ItemAction builds from the config's
 * "item" section; the placeholder is passed through to the item's give.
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

public class GiveItemAction extends ItemAction {

    public GiveItemAction(CustomItem customItem) {
        super(customItem);
    }

    public GiveItemAction(MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);
    }

    @Override
    public void execute(Executor executor, Placeholder placeholder) {
        Player player = executor.getPlayer();
        // Nothing is given when the executor has no player.
        if (player == null) return;
        getCustomItem().give(player, placeholder);
    }
}
