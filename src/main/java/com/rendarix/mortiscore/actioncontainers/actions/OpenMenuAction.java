/*
 * Opens a menu for the executing player. It resolves the menu through a PlaceholderMenu and opens
 * it with the same placeholder that was passed to execute. It can be built directly from a
 * CustomMenu or from a "menu" configuration subsection.
 */
package com.rendarix.mortiscore.actioncontainers.actions;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.menus.CustomMenu;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderMenu;
import com.rendarix.mortiscore.utils.Executor;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public class OpenMenuAction extends Action {

    private PlaceholderMenu placeholderMenu;

    public OpenMenuAction(CustomMenu menu) {
        // Wraps an already-built menu.
        this.placeholderMenu = new PlaceholderMenu(menu);
    }

    public OpenMenuAction(MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);
        // The "menu" subsection is passed through ConfigException.requireNonNull together with its
        // parent section before the PlaceholderMenu is built from it.
        this.placeholderMenu = new PlaceholderMenu(core, plugin, ConfigException.requireNonNull(section, section.getConfigurationSection("menu")));
    }

    @Override
    public void execute(Executor executor, Placeholder placeholder) {
        Player player = executor.getPlayer();

        // Without a player there is no one to open the menu for, so nothing happens.
        if (player == null) {
            return;
        }

        // The menu is resolved on every call, then opened with the same placeholder so its
        // contents can use the same values.
        placeholderMenu.getObject(placeholder).open(player, placeholder);
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        placeholderMenu.setPlaceholder(placeholder);
    }

    @Override
    public OpenMenuAction clone() {
        OpenMenuAction clone = (OpenMenuAction) super.clone();
        // Cloning the menu placeholder keeps clones independent when setPlaceholder is called on
        // one of them.
        clone.placeholderMenu = (PlaceholderMenu) placeholderMenu.clone();
        return clone;
    }
}
