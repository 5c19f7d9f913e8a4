package com.rendarix.mortiscore.menus.actions.type;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;
import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.menus.MenuHolder;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ConnectActionType extends ActionType {
    public ConnectActionType(String text) {
        super(text);
    }

    @Override
    public void execute(MenuHolder menuHolder) {
        Player player = menuHolder.getPlayer();
        ByteArrayDataOutput out = ByteStreams.newDataOutput();
        // The placeholder-resolved text names the target server registered with the proxy, which
        // moves the player on the "Connect" message of MortisCore's outgoing "BungeeCord" channel.
        out.writeUTF("Connect");
        out.writeUTF(getText(player));
        player.sendPluginMessage(JavaPlugin.getPlugin(MortisCore.class), "BungeeCord", out.toByteArray());
    }
}
