/*
 * Extends the player executor with the menu holder, so menu conditions and actions can reach the
 * menu being run for that player.
 */
package com.rendarix.mortiscore.menus.executors;

import com.rendarix.mortiscore.menus.MenuHolder;
import com.rendarix.mortiscore.utils.PlayerExecutor;

import lombok.Getter;

import org.bukkit.OfflinePlayer;

@Getter
public class MenuExecutor extends PlayerExecutor {

    private final MenuHolder holder;

    public MenuExecutor(OfflinePlayer offlinePlayer, MenuHolder holder) {
        super(offlinePlayer);
        this.holder = holder;
    }

}
