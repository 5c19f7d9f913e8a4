package com.rendarix.mortiscore.messages;

import com.rendarix.mortiscore.utils.ColorUtils;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;

/**
 * One group of messages by key. MessageManager refills the same object on every load, so holders
 * of it see reloaded texts.
 */
public class Messages {

    private Map<String, String> messages = new HashMap<>();

    void setMessages(Map<String, String> messages) {
        this.messages = messages;
    }

    /**
     * Sends the message with its colour codes applied. A key missing from the group sends nothing.
     */
    public void sendMessage(CommandSender sender, String key) {
        String message = messages.get(key);
        if (message == null) return;
        sender.sendMessage(ColorUtils.getComponent(message));
    }
}
