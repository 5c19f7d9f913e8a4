/*
 * Ties one live inventory to the CustomMenu that built it, with a random UUID and a per-holder
 * cache keyed by Key. Opening fires a CustomMenuOpenEvent, checks the menu's open conditions and
 * runs its open actions before showing the inventory; forceOpen skips all three.
 */
package com.rendarix.mortiscore.menus;

import com.rendarix.mortiscore.menus.actioncontainers.MenuOpenActionContainer;
import com.rendarix.mortiscore.menus.conditioncontainers.MenuOpenConditionContainer;
import com.rendarix.mortiscore.menus.events.CustomMenuOpenEvent;
import com.rendarix.mortiscore.menus.executors.MenuExecutor;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.utils.Key;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.Getter;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

@Getter
public class MenuHolder implements InventoryHolder {

    private final UUID uuid;

    private final CustomMenu menu;

    private final Inventory inventory;

    private final Map<Key, Object> cache;

    public MenuHolder(CustomMenu menu, Placeholder placeholder) {
        this.cache = new HashMap<>();
        this.uuid = UUID.randomUUID();
        this.menu = menu;
        // Assigned last: the menu receives this holder while it is still being constructed, after
        // the cache and uuid are set.
        this.inventory = this.menu.createInventory(this, placeholder);
    }

    public boolean isId(MenuHolder holder) {
        // Compares instance ids, so two holders built from the same menu are still told apart.
        return this.uuid.equals(holder.getUuid());
    }


    public boolean open(Player player, Placeholder placeholder) {
        CustomMenuOpenEvent event = new CustomMenuOpenEvent(player, this, placeholder);
        event.callEvent();

        MenuExecutor executor = new MenuExecutor(player, this);
        // Uses the event's placeholder, so listeners of CustomMenuOpenEvent can swap it before
        // conditions and actions see it.
        if (!this.menu.hasConditionContainers(MenuOpenConditionContainer.class, executor, event.getPlaceholder())) {
            return false;
        }

        this.menu.executeActionContainers(MenuOpenActionContainer.class, executor, event.getPlaceholder());
        player.openInventory(this.inventory);
        return true;
    }

    public void forceOpen(Player player) {
        player.openInventory(this.inventory);
    }


    public void close(Player player) {
        // Closes whatever inventory the player has open, without checking it is this one.
        player.closeInventory();
    }

    public void close() {
        // getViewers returns a fresh list, so closing inventories during this loop does not change
        // the list being iterated.
        for (Player player : this.getViewers()) {
            player.closeInventory();
        }
    }

    public List<Player> getViewers() {
        List<Player> players = new ArrayList<>();
        for (HumanEntity humanEntity : this.inventory.getViewers()) {
            if (!(humanEntity instanceof Player)) {
                continue;
            }
            players.add((Player) humanEntity);
        }
        return players;
    }

    public void addCache(Key key, Object object) {
        this.cache.put(key, object);
    }

    public Object getCachedObject(Key key) {
        return this.cache.get(key);
    }
}
