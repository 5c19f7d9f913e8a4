package com.rendarix.mortiscore.mobs.manager;

import com.rendarix.mortiscore.mobs.CustomMob;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.utils.PlayerExecutor;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.ItemStack;

public class MobListener implements Listener {

    private final MobManager mobManager;

    public MobListener(MobManager mobManager) {
        this.mobManager = mobManager;
    }

    /**
     * Returns the first registered mob that matches, or null. When several match, registry
     * iteration order decides which one wins.
     */
    private CustomMob getCustomMob(Entity entity, Placeholder placeholder) {
        for (CustomMob customMob : mobManager.getRegistry().getAllObjects()) {
            if (customMob.isMob(entity, placeholder)) {
                return customMob;
            }
        }
        return null;
    }

    /**
     * The executor is the player who damaged the mob, when a player did.
     */
    @EventHandler
    public void onMobDamage(EntityDamageEvent e) {
        if (e.isCancelled()) {
            return;
        }
        Player player = null;
        if (e instanceof EntityDamageByEntityEvent byEntity && byEntity.getDamager() instanceof Player damager) {
            player = damager;
        }
        Placeholder placeholder = new Placeholder(player);
        CustomMob customMob = getCustomMob(e.getEntity(), placeholder);
        if (customMob == null) {
            return;
        }
        customMob.execute(e, new PlayerExecutor(player), placeholder);
    }

    /**
     * The executor is the killer, when a player killed the mob. Custom drops take the place of the
     * vanilla ones; a mob without any gets null from getDrops and keeps the vanilla drops.
     */
    @EventHandler
    public void onMobDeath(EntityDeathEvent e) {
        Player killer = e.getEntity().getKiller();
        Placeholder placeholder = new Placeholder(killer);
        CustomMob customMob = getCustomMob(e.getEntity(), placeholder);
        if (customMob == null) {
            return;
        }
        List<ItemStack> drops = customMob.getDrops(e.getEntity(), placeholder);
        if (drops != null) {
            e.getDrops().clear();
            e.getDrops().addAll(drops);
        }
        customMob.execute(e, new PlayerExecutor(killer), placeholder);
    }

    @EventHandler
    public void onMobInteract(PlayerInteractAtEntityEvent e) {
        if (e.isCancelled()) {
            return;
        }
        Placeholder placeholder = new Placeholder(e.getPlayer());
        CustomMob customMob = getCustomMob(e.getRightClicked(), placeholder);
        if (customMob == null) {
            return;
        }
        customMob.execute(e, new PlayerExecutor(e.getPlayer()), placeholder);
    }
}
