/*
 * Base for actions that work on one CustomItem. The item comes from the core's item manager, built
 * from the required "item" subsection. setPlaceholder is forwarded to the item, and clone copies
 * the item so each action copy holds its own.
 */
package com.rendarix.mortiscore.actioncontainers.actions.item;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.actioncontainers.actions.Action;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.placeholders.Placeholder;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public abstract class ItemAction extends Action {

    private CustomItem customItem;

    protected ItemAction(CustomItem customItem) {
        this.customItem = customItem;
    }

    protected ItemAction(MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);
        // A missing "item" subsection throws NullPointerException, not ConfigException; through
        // ActionManager that ends as the generic "Failed Action" error.
        customItem = core.getItemManager().getObject(plugin, Objects.requireNonNull(section.getConfigurationSection("item")));
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        customItem.setPlaceholder(placeholder);
    }

    @Override
    public ItemAction clone() {
        ItemAction clone = (ItemAction) super.clone();
        // Without this the clone would keep the same item reference, and setPlaceholder on either
        // copy would reach both.
        clone.customItem = (CustomItem) customItem.clone();
        return clone;
    }
}
