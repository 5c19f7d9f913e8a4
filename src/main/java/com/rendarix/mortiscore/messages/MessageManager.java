package com.rendarix.mortiscore.messages;

import com.rendarix.mortiscore.exceptions.ConfigException;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

/**
 * Keeps one Messages object per group, each group being a top-level section of key to text.
 */
public abstract class MessageManager {

    private final Map<String, Messages> messagesByGroup = new HashMap<>();

    /**
     * Reads every group before changing any, so a broken section leaves the loaded messages as
     * they were. Groups missing from the section are emptied.
     */
    public void loadMessages(ConfigurationSection section) throws ConfigException {
        Map<String, Map<String, String>> groups = new HashMap<>();
        for (String group : section.getKeys(false)) {
            ConfigurationSection groupSection = ConfigException.requireNonNull(section, group + ": Invalid Messages", section.getConfigurationSection(group));
            Map<String, String> messages = new HashMap<>();
            for (String key : groupSection.getKeys(false)) {
                messages.put(key, ConfigException.requireNonNull(groupSection, key + ": Invalid Message", groupSection.getString(key)));
            }
            groups.put(group, messages);
        }

        groups.keySet().forEach(this::getMessages);
        messagesByGroup.forEach((group, messages) -> messages.setMessages(groups.getOrDefault(group, new HashMap<>())));
    }

    /**
     * Always returns the same object for a group, created empty when the group is not loaded yet.
     */
    public Messages getMessages(String group) {
        return messagesByGroup.computeIfAbsent(group, k -> new Messages());
    }
}
