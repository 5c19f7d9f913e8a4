/*
 * Defines one inventory menu and listens to Bukkit inventory events for it. A MenuHolder created
 * per player ties the opened inventory back to this menu. Each handler first resolves that holder
 * by menu id and ignores every other inventory. For each slot, the item shown is the
 * highest-priority item the holder may view; it is drawn by update, or, for update-flagged items,
 * by the repeating timer that runInterval starts. Opening is gated by an optional requirement,
 * optional open and close actions run on the matching events, and clicks and drags inside the menu
 * are always cancelled.
 */
package com.rendarix.mortiscore.menus;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.menus.actions.CloseAction;
import com.rendarix.mortiscore.menus.actions.OpenAction;
import com.rendarix.mortiscore.menus.requirements.OpenRequirement;
import com.rendarix.mortiscore.utils.CoreNamespacedKey;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitRunnable;

public class Menu implements Listener {

    /**
     * Fetched from the singleton when the menu is built; it owns the timer tasks that runInterval
     * schedules.
     */
    private final MortisCore plugin = MortisCore.getInstance();
    private final CoreNamespacedKey id;
    private final Component title;
    private final MenuType type;
    private OpenRequirement openRequirement;
    private OpenAction openAction;
    private CloseAction closeAction;
    /**
     * Period in ticks between refreshes. The constructor sets -1, and any value of zero or less
     * makes runInterval do nothing.
     */
    private long updateInterval;
    /**
     * Must be set through setMenuItems before any slot lookup, because getMenuItems(int) iterates
     * this list directly.
     */
    private List<MenuItem> menuItems;

    public Menu(CoreNamespacedKey id, Component title, MenuType type){
        this.id = id;
        this.title = title;
        this.type = type;

        updateInterval = -1;
    }

    /**
     * Starts a repeating task with no initial delay that redraws update-flagged slots every
     * updateInterval ticks. For example, 20 ticks is about once a second at the normal tick rate.
     */
    public void runInterval(MenuHolder holder){
        if(updateInterval <= 0) return;

        new BukkitRunnable() {
            @Override
            public void run() {
                Player player = holder.getPlayer();
                // The task cancels itself once the player's top inventory is no longer a menu, or,
                // below, once it belongs to another holder. Closing or switching menus therefore
                // ends the timer with no other cleanup.
                if(!(player.getOpenInventory().getTopInventory().getHolder() instanceof MenuHolder)){
                    cancel();
                    return;
                }

                MenuHolder menuHolder = (MenuHolder) player.getOpenInventory().getTopInventory().getHolder();

                if(!holder.isId(menuHolder)){
                    cancel();
                    return;
                }
                updateInterval(holder);
            }
        }.runTaskTimer(plugin, 0, updateInterval);
    }

    /**
     * Only slots whose visible item is flagged for update are redrawn; all other slots keep what
     * they already show.
     */
    public void updateInterval(MenuHolder holder){
        for(int slot = 0; slot < type.getSize(); slot++){
            MenuItem menuItem = getMenuItem(holder, slot);
            if(menuItem == null || !menuItem.isUpdate()) continue;

            setItem(holder, slot, menuItem);
        }
    }

    public boolean canOpen(MenuHolder holder){
        if(openRequirement == null) return true;

        return openRequirement.execute(holder);
    }

    public void executeOpenAction(MenuHolder holder){
        if(openAction == null) return;

        openAction.execute(holder);
    }

    public void executeCloseAction(MenuHolder holder){
        if(closeAction == null) return;

        closeAction.execute(holder);
    }

    /**
     * The inventory's shape comes from the MenuType, and the holder is passed in so later events
     * can be traced back to this menu.
     */
    public Inventory getInventory(MenuHolder holder){
        return type.getInventory(holder, title);
    }

    public MenuHolder create(Player player){
        return new MenuHolder(player, this);
    }

    public void open(Player player){
        create(player).open();
    }

    /**
     * Redraws every slot that has a viewable item. A slot whose items are all hidden from this
     * holder is left as it was, not cleared.
     */
    public void update(MenuHolder holder){
        for(int slot = 0; slot < type.getSize(); slot++){
            MenuItem menuItem = getMenuItem(holder, slot);
            if(menuItem == null) continue;

            setItem(holder, slot, menuItem);
        }
    }

    @EventHandler
    public void onOpen(InventoryOpenEvent e){
        MenuHolder holder = getMenuHolder(e.getInventory());
        if(holder == null) return;

        // The requirement is checked first, so the open action runs only when the menu opens.
        if(!canOpen(holder)){
            e.setCancelled(true);
            return;
        }

        executeOpenAction(holder);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e){
        MenuHolder holder = getMenuHolder(e.getInventory());
        if(holder == null) return;

        // The event is cancelled before the item lookup, so no click can move items while this
        // menu is on top, even on an empty slot.
        e.setCancelled(true);
        // Raw slot numbers continue past the top inventory into the player's own slots. Those
        // numbers are looked up against item slots like any others.
        int slot = e.getRawSlot();

        MenuItem menuItem = getMenuItem(holder, slot);
        if(menuItem == null) return;
        menuItem.click(e);
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e){
        MenuHolder holder = getMenuHolder(e.getInventory());
        if(holder == null) return;

        executeCloseAction(holder);
    }

    @EventHandler
    public void onDrag(InventoryDragEvent e){
        MenuHolder holder = getMenuHolder(e.getInventory());
        if(holder == null) return;

        // Drags are cancelled in full; no item handler is consulted for them.
        e.setCancelled(true);
    }

    /**
     * Returns the holder only when the inventory's holder is a MenuHolder whose menu has this
     * menu's id, and null otherwise. Because every Menu is a listener that receives all inventory
     * events, this null is how each handler skips other menus.
     */
    public MenuHolder getMenuHolder(Inventory inventory){
        if(!(inventory.getHolder() instanceof MenuHolder)) return null;
        MenuHolder holder = (MenuHolder) inventory.getHolder();

        // Ids are compared with equals, so two registered menus sharing one id would both react to
        // the same inventory.
        if(!holder.getMenu().getId().equals(id)) return null;

        return holder;
    }

    /**
     * The ItemStack is built for the holder's player on each call, so per-player content is
     * refreshed on every redraw.
     */
    public void setItem(MenuHolder holder, int slot, MenuItem menuItem){
        holder.getInventory().setItem(slot, menuItem.getMenuItem(holder.getPlayer()));
    }

    /**
     * Returns the first item, in descending priority, that passes canView. For example, with
     * priorities 5 and 1 where the 5 fails canView, the item with priority 1 is shown; if none
     * pass, the result is null.
     */
    public MenuItem getMenuItem(MenuHolder holder, int slot){
        List<MenuItem> menuItems = getSortedPriorityMenuItems(slot);
        if(menuItems == null || menuItems.isEmpty()) return null;

        for(MenuItem menuItem : menuItems){
            if(!menuItem.canView(holder)) continue;

            return menuItem;
        }

        return null;
    }

    /**
     * Sorts a list that is built fresh on each call, highest priority first. List.sort is stable,
     * so equal priorities keep their order in menuItems. An empty result becomes null, not an
     * empty list.
     */
    public List<MenuItem> getSortedPriorityMenuItems(int slot){
        List<MenuItem> menuItems = getMenuItems(slot);
        if(menuItems.isEmpty()) return null;
        menuItems.sort(Comparator.comparingInt(MenuItem::getPriority).reversed());
        return menuItems;
    }

    /**
     * Items are collected in list order. An item whose hasSlot accepts several slots appears in
     * the list of each of them.
     */
    public List<MenuItem> getMenuItems(int slot){
        List<MenuItem> menuItemList = new ArrayList<>();
        for(MenuItem menuItem : menuItems){
            if(!menuItem.hasSlot(slot)) continue;

            menuItemList.add(menuItem);
        }
        return menuItemList;
    }

    public MortisCore getPlugin() {
        return plugin;
    }

    public CoreNamespacedKey getId() {
        return id;
    }

    public Component getTitle() {
        return title;
    }

    public MenuType getType() {
        return type;
    }

    public OpenRequirement getOpenRequirement() {
        return openRequirement;
    }

    public OpenAction getOpenAction() {
        return openAction;
    }

    public CloseAction getCloseAction() {
        return closeAction;
    }

    public long getUpdateInterval() {
        return updateInterval;
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public void setOpenRequirement(OpenRequirement openRequirement) {
        this.openRequirement = openRequirement;
    }

    public void setOpenAction(OpenAction openAction) {
        this.openAction = openAction;
    }

    public void setCloseAction(CloseAction closeAction) {
        this.closeAction = closeAction;
    }

    /**
     * A timer that is already running keeps its old period; the new value only applies to later
     * runInterval calls.
     */
    public void setUpdateInterval(long updateInterval) {
        this.updateInterval = updateInterval;
    }

    /**
     * The list reference is stored as given, so later changes to that list show up in slot
     * lookups.
     */
    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }
}
