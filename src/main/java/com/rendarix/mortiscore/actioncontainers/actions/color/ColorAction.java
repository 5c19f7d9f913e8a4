/*
 * Abstract base for actions that carry one message component. It stores that component as a
 * PlaceholderComponent built from a Component or from the config key "message", and it forwards
 * setPlaceholder and clone to it. Subclasses supply execute and reach the message only through the
 * generated getter.
 */
package com.rendarix.mortiscore.actioncontainers.actions.color;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.actioncontainers.actions.Action;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderComponent;

import lombok.Getter;
import lombok.Setter;

import net.kyori.adventure.text.Component;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public abstract class ColorAction extends Action {

    /**
     * The field is private, so subclasses read it through the Lombok getter, and every concrete
     * execute resolves it with the Placeholder it receives.
     */
    private PlaceholderComponent placeholderMessage;

    protected ColorAction(PlaceholderComponent placeholderMessage) {
        this.placeholderMessage = placeholderMessage;
    }

    protected ColorAction(Component message) {
        this(new PlaceholderComponent(message));
    }

    protected ColorAction(MortisCore core, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);
        // A missing "message" key makes getString return null, which is passed to
        // PlaceholderComponent as is.
        placeholderMessage = new PlaceholderComponent(section.getString("message"));
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        placeholderMessage.setPlaceholder(placeholder);
    }

    @Override
    public ColorAction clone() {
        ColorAction clone = (ColorAction) super.clone();
        // The holder is cloned so that setPlaceholder on the copy does not rebind this instance's
        // message.
        clone.placeholderMessage = (PlaceholderComponent) placeholderMessage.clone();
        return clone;
    }
}
