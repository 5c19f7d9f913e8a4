/*
 * Opens another registered menu for the player, looking it up by a core namespaced key parsed from
 * the stored text.
 */
package com.rendarix.mortiscore.menus.actions.type;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.menus.MenuHolder;
import com.rendarix.mortiscore.utils.CoreNamespacedKey;

import org.bukkit.entity.Player;

public class OpenMenuActionType extends ActionType {

    private final MortisCore plugin;

    public OpenMenuActionType(String text) {
        super(text);
        this.plugin = MortisCore.getInstance();
    }

    @Override
    public void execute(MenuHolder menuHolder) {
        Player player = menuHolder.getPlayer();
        plugin.getMenuManager().getRegistry().getMenu(getKey(player)).open(player);
    }

    /**
     * The key text may contain placeholders, so the target menu can differ per player; getKey()
     * parses the raw text instead.
     */
    public CoreNamespacedKey getKey(Player player) {
        return CoreNamespacedKey.getCoreNamespacedKey(getText(player));
    }

    public CoreNamespacedKey getKey() {
        return CoreNamespacedKey.getCoreNamespacedKey(getText());
    }

}
