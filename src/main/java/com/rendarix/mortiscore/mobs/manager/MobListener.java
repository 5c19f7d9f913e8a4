package com.rendarix.mortiscore.mobs.manager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class MobListener implements Listener {

    /**
     * Bukkit calls this only after the listener is registered with the plugin manager.
     */
    @EventHandler
    public void onMobDeath(EntityDeathEvent e) {
    }
}
