/*
 * Rebuilds the inherited message store on reload from the messages.yml file that ConfigUtils
 * resolves for the plugin.
 */
package com.rendarix.mortiscore.messages.core;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.messages.MessageManager;
import com.rendarix.mortiscore.utils.ConfigUtils;
import com.rendarix.mortiscore.utils.Reloadable;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class CoreMessageManager extends MessageManager implements Reloadable {
    @Override
    public void reload(JavaPlugin plugin) {
        File messages = ConfigUtils.getFile(plugin, "messages.yml");
        YamlConfiguration messagesConfig = YamlConfiguration.loadConfiguration(messages);

        try {
            loadMessages(messagesConfig);
        } catch (ConfigException e) {
            e.setFile(messages);
            e.setPath(messagesConfig);
            throw new RuntimeException(e);
        }
    }
}
