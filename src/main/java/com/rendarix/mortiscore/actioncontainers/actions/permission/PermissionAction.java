/*
 * Base for actions that add or remove a permission node through a Vault Permission service, with
 * the node held as a PlaceholderString. Subclasses pick playerAdd or playerRemove in execute. This
 * class supplies the service and the node from arguments or a config section, passes placeholders
 * to the node and clones it.
 */
package com.rendarix.mortiscore.actioncontainers.actions.permission;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.actioncontainers.actions.Action;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderString;

import lombok.Getter;
import lombok.Setter;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class PermissionAction extends Action {
    @Getter
    @Setter
    private Permission permissions;
    @Getter
    @Setter
    private PlaceholderString placeholderPermission;

    protected PermissionAction(final Permission permissions, final PlaceholderString placeholderPermission) {
        this.permissions = permissions;
        this.placeholderPermission = placeholderPermission;
    }

    protected PermissionAction(final Permission permissions, final String permission) {
        // A plain node string is wrapped with the two-argument PlaceholderString constructor, with
        // null as its second argument, unlike the config path below, which uses the one-argument
        // form.
        this(permissions, new PlaceholderString(permission, null));
    }

    protected PermissionAction(final MortisCore core, final JavaPlugin plugin, final ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);

        // The permission service comes from the core, so config-built actions all use the core's
        // instance.
        this.permissions = core.getPermission();
        // A missing "permission" key makes getString return null, which is passed on as it is.
        this.placeholderPermission = new PlaceholderString(section.getString("permission"));
    }

    @Override
    public void setPlaceholder(final Placeholder placeholder) {
        this.placeholderPermission.setPlaceholder(placeholder);
    }

    @Override
    public PermissionAction clone() {
        final PermissionAction clone = (PermissionAction) super.clone();

        // The permission service is shared with the clone, while the node placeholder is copied so
        // each can be given its own placeholder.
        clone.permissions = this.permissions;
        clone.placeholderPermission = (PlaceholderString) this.placeholderPermission.clone();

        return clone;
    }
}
