package com.rendarix.mortiscore.menus.actions.type;

import com.rendarix.mortiscore.menus.MenuHolder;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;

import org.bukkit.entity.Player;

public class ConnectActionType extends ActionType {
    public ConnectActionType(String text) {
        super(text);
    }

    @Override
    public void execute(MenuHolder menuHolder) {
        Player player = menuHolder.getPlayer();
        ProxyServer proxy = ProxyServer.getInstance();
        ProxiedPlayer proxiedPlayer = proxy.getPlayer(player.getUniqueId());
        // The placeholder-resolved text names the target server registered with the proxy; the
        // proxied player is found by UUID.
        ServerInfo serverInfo = proxy.getServerInfo(getText(player));
        proxiedPlayer.connect(serverInfo);
    }
}
