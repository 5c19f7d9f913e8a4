/*
 * Builds a configurable menu whose title, size, refresh interval and items are each resolved
 * through a Placeholder. When a holder is created, the base class fills every slot once, then
 * runInterval may start a repeating Bukkit task that redraws items flagged for update until the
 * inventory has no viewers. For each slot, the items claiming it are sorted by resolved priority,
 * highest first, and the first whose view conditions pass is shown. Cloning copies every part
 * except the key, which gets a fresh random id.
 */
package com.rendarix.mortiscore.menus;

import com.rendarix.mortiscore.menus.executors.MenuExecutor;
import com.rendarix.mortiscore.menus.types.MenuType;
import com.rendarix.mortiscore.menus.types.SizeMenuType;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderComponent;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderLong;
import com.rendarix.mortiscore.utils.Key;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

import net.kyori.adventure.text.Component;

import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

@Getter
@Setter
public class CoreMenu extends CustomMenu {

    /**
     * Owns the scheduler tasks started by runInterval and is reused when building the key of each
     * clone.
     */
    private JavaPlugin plugin;

    private Key key;

    private PlaceholderComponent placeholderTitle;

    private MenuType type;

    /**
     * Refresh period in server ticks; the default of -1, or any value of zero or less, means no
     * refresh task is started.
     */
    private PlaceholderLong placeholderUpdateInterval;

    private ArrayList<CoreMenuItem> menuItems;

    public CoreMenu(JavaPlugin plugin) {
        this(plugin, UUID.randomUUID().toString());
    }

    public CoreMenu(JavaPlugin plugin, String id) {
        this.placeholderUpdateInterval = new PlaceholderLong(-1L);
        this.menuItems = new ArrayList<>();
        this.plugin = plugin;
        this.key = new Key(plugin, id);
        this.placeholderTitle = new PlaceholderComponent(Component.text("Menu"));
        this.type = new SizeMenuType(54);
    }

    public CoreMenu(JavaPlugin plugin, String id, Component title, MenuType type) {
        this.placeholderUpdateInterval = new PlaceholderLong(-1L);
        this.menuItems = new ArrayList<>();
        this.plugin = plugin;
        this.key = new Key(plugin, id);
        this.placeholderTitle = new PlaceholderComponent(title);
        this.type = type;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        this.placeholderTitle.setPlaceholder(placeholder);
        this.placeholderUpdateInterval.setPlaceholder(placeholder);
        // Pushes the placeholder into every item too, so their slots, priority and update flag
        // resolve against it.
        for (MenuItem item : this.menuItems) {
            item.setPlaceholder(placeholder);
        }
    }

    @Override
    public MenuHolder createHolder(OfflinePlayer player, Placeholder placeholder) {
        MenuHolder holder = super.createHolder(player, placeholder);
        // Runs after super.createHolder has already filled the inventory, so the timer only
        // redraws; the executor is new but points at the same holder.
        this.runInterval(new MenuExecutor(player, holder), placeholder);
        return holder;
    }

    @Override
    public int getSize(Placeholder placeholder) {
        return this.type.getSize(placeholder);
    }

    @Override
    public Component getTitle(Placeholder placeholder) {
        return this.placeholderTitle.getObject(placeholder);
    }

    @Override
    public CoreMenuItem getMenuItem(int slot, MenuExecutor executor, Placeholder placeholder) {
        List<CoreMenuItem> items = this.getSortedPriorityMenuItems(slot, placeholder);
        // Null comes from the private sort helper when no item claims the slot.
        if (items == null || items.isEmpty()) {
            return null;
        }
        // Items are in descending priority, so with priorities 5 and 1 on one slot the 5 item wins
        // whenever its view conditions pass, and the 1 item is only a fallback.
        for (CoreMenuItem item : items) {
            if (item.canView(executor, placeholder)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public List<MenuItem> getMenuItems() {
        // A copy: editing the returned list does not add or remove menu items; addMenuItem and
        // addMenuItems change the real list.
        return new ArrayList<>(this.menuItems);
    }

    public void addMenuItem(CoreMenuItem item) {
        this.menuItems.add(item);
    }

    public void addMenuItems(List<CoreMenuItem> items) {
        this.menuItems.addAll(items);
    }

    public void runInterval(MenuExecutor executor, Placeholder placeholder) {
        long interval = this.placeholderUpdateInterval.getObject(placeholder).longValue();
        if (interval <= 0) {
            return;
        }
        BukkitRunnable task = new BukkitRunnable() {
            @Override
            public void run() {
                // Stop refreshing once nobody is viewing the menu
                if(executor.getHolder().getViewers().isEmpty()) {
                    this.cancel();
                    return;
                }
                updateInterval(executor, placeholder);
            }
        };
        // Delay 0 asks for the first run on the next tick; with an interval of 20 the task then
        // repeats about once a second on a server running 20 ticks per second.
        task.runTaskTimer(this.plugin, 0, interval);
    }

    public void updateInterval(MenuExecutor executor, Placeholder placeholder) {
        for (int slot = 0; slot < this.type.getSize(placeholder); slot++) {
            CoreMenuItem item = this.getMenuItem(slot, executor, placeholder);
            // Slots whose chosen item is not flagged for update keep their current stack, and
            // slots with no chosen item are left untouched rather than cleared.
            if (item == null || !item.getPlaceholderUpdate().getObject(placeholder)) {
                continue;
            }
            this.setItem(executor.getHolder(), slot, item, placeholder);
        }
    }

    private List<CoreMenuItem> getSortedPriorityMenuItems(Comparator<CoreMenuItem> comparator, int slot, Placeholder placeholder) {
        List<CoreMenuItem> items = this.getMenuItems(slot, placeholder);
        if (items.isEmpty()) {
            return null;
        }
        // Reversed so higher priority comes first; List.sort is stable, so items with equal
        // priority keep the order they were added in.
        items.sort(comparator.reversed());
        return items;
    }

    public List<CoreMenuItem> getSortedPriorityMenuItems(int slot, Placeholder placeholder) {
        return this.getSortedPriorityMenuItems(Comparator.comparingInt(item -> item.getPlaceholderPriority().getObject(placeholder)), slot, placeholder);
    }

    public List<CoreMenuItem> getMenuItems(int slot, Placeholder placeholder) {
        List<CoreMenuItem> items = new ArrayList<>();
        for (CoreMenuItem item : this.menuItems) {
            if (item.hasSlot(slot, placeholder)) {
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public CoreMenu clone() {
        CoreMenu clone = (CoreMenu) super.clone();
        clone.plugin = this.plugin;
        clone.key = new Key(this.plugin, UUID.randomUUID().toString());
        clone.placeholderTitle = (PlaceholderComponent) this.placeholderTitle.clone();
        clone.type = this.type.clone();
        clone.placeholderUpdateInterval = (PlaceholderLong) this.placeholderUpdateInterval.clone();
        clone.menuItems = this.menuItems.stream().map(CoreMenuItem::clone).collect(Collectors.toCollection(ArrayList::new));
        return clone;
    }
}
