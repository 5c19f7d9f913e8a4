/*
 * Base for actions that carry a single PlaceholderMiniMessage, with subclasses deciding in execute
 * who receives it. The message can come from a ready PlaceholderMiniMessage, from a plain
 * Component wrapped in one, or from the "message" key of a config section.
 */
package com.rendarix.mortiscore.actioncontainers.actions.minimessage;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.actioncontainers.actions.Action;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderMiniMessage;

import lombok.Getter;
import lombok.Setter;

import net.kyori.adventure.text.Component;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class MiniMessageAction extends Action {
    @Getter
    @Setter
    private PlaceholderMiniMessage placeholderMessage;

    protected MiniMessageAction(final PlaceholderMiniMessage placeholderMessage) {
        this.placeholderMessage = placeholderMessage;
    }

    protected MiniMessageAction(final Component message) {
        this(new PlaceholderMiniMessage(message));
    }

    protected MiniMessageAction(final MortisCore core, final JavaPlugin plugin, final ConfigurationSection section) throws ConfigException {
        super(core, plugin, section);

        // Passes on whatever getString returns, which is null when the section has no "message"
        // key.
        this.placeholderMessage = new PlaceholderMiniMessage(section.getString("message"));
    }

    @Override
    public void setPlaceholder(final Placeholder placeholder) {
        // The placeholder is stored on the message object, not on the action itself.
        this.placeholderMessage.setPlaceholder(placeholder);
    }

    @Override
    public MiniMessageAction clone() {
        final MiniMessageAction clone = (MiniMessageAction) super.clone();

        // The message is cloned too, so a later setPlaceholder call on the clone changes the
        // clone's message object, not the original's.
        clone.placeholderMessage = (PlaceholderMiniMessage) this.placeholderMessage.clone();

        return clone;
    }
}
