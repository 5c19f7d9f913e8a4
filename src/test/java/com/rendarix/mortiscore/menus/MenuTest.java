/*
 * Loads custom menus from inline YAML and drives them through the test server and simulated
 * clicks, drags and closes. The tests cover opening, sizes and titles, item placement by slot and
 * priority, view and click conditions, timed redraws, close actions and the menu events that other
 * plugins can hear. Each test joins its own player and opens a menu with a Placeholder for that
 * player. It then inspects the top inventory of the player's open view. Slots in the YAML count
 * from 1 and inventory indices count from 0, so configured slot 2 is read at index 1.
 */
package com.rendarix.mortiscore.menus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rendarix.mortiscore.PluginTest;
import com.rendarix.mortiscore.menus.events.CustomMenuClickEvent;
import com.rendarix.mortiscore.menus.events.CustomMenuCloseEvent;
import com.rendarix.mortiscore.menus.events.CustomMenuItemSetEvent;
import com.rendarix.mortiscore.menus.events.CustomMenuOpenEvent;
import com.rendarix.mortiscore.placeholders.Placeholder;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.Acts;
import standin.StandInPlayer;

class MenuTest extends PluginTest {

    private static CustomMenu menu(String id, String yaml) {
        // The id line is prepended so the YAML bodies need not repeat it. A file that fails to
        // load gives null, which the reference test relies on.
        return load(core.getMenuManager(), "menus", id, "id: " + id + "\n" + yaml);
    }

    private static Inventory top(StandInPlayer player) {
        return player.getOpenInventory().getTopInventory();
    }

    private static Material at(StandInPlayer player, int slot) {
        ItemStack item = top(player).getItem(slot);
        // Gives null for an empty slot, so an empty slot can be asserted directly.
        return item == null ? null : item.getType();
    }

    private static void grant(StandInPlayer player, String permission) {
        // A granted permission does not redraw an open menu by itself. The view condition test
        // shows the menu still needs a refresh.
        core.getPermission().playerAdd(player, permission);
    }

    @Test
    void opensWithTitleSizeItemsAndOpenActions() {
        menu("shop", """
                title: "&8Shop"
                rows: 3
                open-actions:
                  xp:
                    type: give exp
                    experience: 5
                items:
                  pane:
                    slots: ["1-3", "27"]
                    material: GLASS_PANE
                  gem:
                    slot: 2
                    priority: 5
                    material: EMERALD
                """);
        // The hub's button opens the shop through its key, and the key's namespace is the test
        // plugin's.
        CustomMenu hub = menu("hub", """
                size: 9
                items:
                  go:
                    slot: 1
                    material: ARROW
                    click-actions:
                      open:
                        type: open menu
                        menu:
                          reference: testplugin:shop
                """);
        StandInPlayer steve = server.join("Steve");
        assertInstanceOf(MenuHolder.class, hub.open(steve, new Placeholder(steve)));
        assertEquals(9, top(steve).getSize());

        // Index 0 is configured slot 1, the arrow, so this click runs the open menu action.
        Acts.click(steve, 0, ClickType.LEFT);
        assertInstanceOf(MenuHolder.class, top(steve).getHolder());
        // The plain text serializer drops the "&8" colour code, which leaves "Shop".
        assertEquals("Shop", PlainTextComponentSerializer.plainText().serialize(steve.getOpenInventory().title()));
        // Three rows give 27 slots.
        assertEquals(27, top(steve).getSize());
        assertEquals(Material.GLASS_PANE, at(steve, 0));
        // The gem's priority of 5 wins configured slot 2 over the pane range 1-3. Indices 0 and 2
        // keep panes, and slot 27 lands at index 26.
        assertEquals(Material.EMERALD, at(steve, 1));
        assertEquals(Material.GLASS_PANE, at(steve, 2));
        assertEquals(Material.GLASS_PANE, at(steve, 26));
        assertNull(at(steve, 3));
        // The give exp open action ran as the shop opened.
        assertEquals(5, steve.getTotalExperience());
    }

    @Test
    void refusingOpenConditionKeepsTheMenuShut() {
        CustomMenu vault = menu("vault", """
                rows: 1
                open-conditions:
                  conditions:
                    vip:
                      type: has permission
                      permission: vault.open
                  deny-actions:
                    no:
                      type: message
                      message: "Locked"
                open-actions:
                  hi:
                    type: message
                    message: "Welcome"
                """);
        StandInPlayer alex = server.join("Alex");
        // A denied open condition makes open return null, and it runs the deny actions in place of
        // the open actions.
        assertNull(vault.open(alex, new Placeholder(alex)));
        assertFalse(top(alex).getHolder() instanceof MenuHolder);
        assertEquals(List.of("Locked"), alex.getReceivedMessages());

        grant(alex, "vault.open");
        assertInstanceOf(MenuHolder.class, vault.open(alex, new Placeholder(alex)));
        // The list grows with "Welcome" only, so a successful open does not repeat the deny
        // action.
        assertEquals(List.of("Locked", "Welcome"), alex.getReceivedMessages());
    }

    @Test
    void viewConditionHidesAnItemUntilRefreshed() {
        CustomMenu ranks = menu("ranks", """
                size: 9
                items:
                  plain:
                    slot: 1
                    material: STONE
                  secret:
                    slot: 1
                    priority: 1
                    material: DIAMOND
                    view-conditions:
                      conditions:
                        vip:
                          type: has permission
                          permission: ranks.vip
                  alone:
                    slot: 2
                    material: GOLD_INGOT
                    view-conditions:
                      conditions:
                        vip:
                          type: has permission
                          permission: ranks.vip
                  refresh:
                    slot: 9
                    material: PAPER
                    click-actions:
                      redraw:
                        type: refresh
                """);
        StandInPlayer sam = server.join("Sam");
        // Configured slot 1 holds the stone and a higher priority diamond that is hidden by its
        // view condition, so the stone shows. Slot 2 has only the hidden gold ingot, so it stays
        // empty.
        ranks.open(sam, new Placeholder(sam));
        assertEquals(Material.STONE, at(sam, 0));
        assertNull(at(sam, 1));

        grant(sam, "ranks.vip");
        // The stone still shows after the grant, because nothing has redrawn the menu yet.
        assertEquals(Material.STONE, at(sam, 0));
        // Index 8 is configured slot 9, the refresh button. Its refresh action checks the view
        // conditions again.
        Acts.click(sam, 8, ClickType.LEFT);
        assertEquals(Material.DIAMOND, at(sam, 0));
        assertEquals(Material.GOLD_INGOT, at(sam, 1));
    }

    @Test
    void clicksRunTheirOwnConditionsThenActions() {
        CustomMenu buttons = menu("buttons", """
                size: 9
                items:
                  button:
                    slot: 5
                    material: EMERALD
                    click-actions:
                      any:
                        type: message
                        message: "click"
                    left-click-conditions:
                      conditions:
                        perm:
                          type: has permission
                          permission: buttons.left
                      deny-actions:
                        no:
                          type: message
                          message: "no left"
                    left-click-actions:
                      m:
                        type: message
                        message: "left"
                    right-click-actions:
                      m:
                        type: message
                        message: "right"
                    shift-left-click-actions:
                      m:
                        type: message
                        message: "shift left"
                    shift-right-click-conditions:
                      conditions:
                        perm:
                          type: has permission
                          permission: buttons.shift
                      deny-actions:
                        no:
                          type: message
                          message: "no shift right"
                    shift-right-click-actions:
                      m:
                        type: message
                        message: "shift right"
                """);
        StandInPlayer kim = server.join("Kim");
        kim.getInventory().setItem(0, new ItemStack(Material.STONE, 3));
        buttons.open(kim, new Placeholder(kim));

        // A denied click is cancelled and runs only its deny actions. The generic click actions
        // did not run either, since the messages hold only the two denials.
        assertTrue(Acts.click(kim, 4, ClickType.LEFT).isCancelled());
        assertTrue(Acts.click(kim, 4, ClickType.SHIFT_RIGHT).isCancelled());
        assertEquals(List.of("no left", "no shift right"), kim.getReceivedMessages());
        grant(kim, "buttons.left");
        grant(kim, "buttons.shift");
        Acts.click(kim, 4, ClickType.LEFT);
        Acts.click(kim, 4, ClickType.RIGHT);
        Acts.click(kim, 4, ClickType.SHIFT_LEFT);
        Acts.click(kim, 4, ClickType.SHIFT_RIGHT);
        List<String> got = kim.getReceivedMessages();
        // Each allowed click runs the shared click actions before the actions for its click type.
        // The subList skips the two denial messages from earlier.
        assertEquals(List.of("click", "left", "click", "right", "click", "shift left", "click", "shift right"), got.subList(2, got.size()));

        // Nothing leaves the menu and nothing enters it: not by a click, a shift-click or double-click from below or a drag.
        assertEquals(Material.EMERALD, at(kim, 4));
        assertTrue(kim.getItemOnCursor().getType().isAir());
        // With a 9 slot top inventory, raw slot 36 is the first hotbar slot, which holds the 3
        // stone. A shift-click there would move the stone into the menu.
        assertTrue(Acts.click(kim, 9 + 27, ClickType.SHIFT_LEFT).isCancelled());
        assertEquals(3, kim.getInventory().getItem(0).getAmount());
        kim.setItemOnCursor(new ItemStack(Material.EMERALD));
        // A double click with an emerald on the cursor would gather matching emeralds, including
        // the menu's own, into the cursor.
        assertTrue(Acts.click(kim, 9, ClickType.DOUBLE_CLICK).isCancelled());
        assertEquals(Material.EMERALD, at(kim, 4));
        kim.setItemOnCursor(new ItemStack(Material.STONE, 4));
        // The drag over menu indices 0 and 1 is cancelled, so neither slot receives stone.
        assertTrue(Acts.drag(kim, 0, 1).isCancelled());
        assertNull(at(kim, 0));
        assertNull(at(kim, 1));
    }

    @Test
    void updateItemsAreRedrawnEveryInterval() {
        // Only items marked update: true are redrawn every 5 ticks. The fixed pair in configured
        // slot 2 has no update flag.
        CustomMenu board = menu("board", """
                size: 9
                update-interval: 5
                items:
                  locked:
                    slot: 1
                    update: true
                    material: BARRIER
                  unlocked:
                    slot: 1
                    priority: 1
                    update: true
                    material: EMERALD
                    view-conditions:
                      conditions:
                        perm:
                          type: has permission
                          permission: board.open
                  fixed:
                    slot: 2
                    material: STONE
                  fixedUnlocked:
                    slot: 2
                    priority: 1
                    material: DIAMOND
                    view-conditions:
                      conditions:
                        perm:
                          type: has permission
                          permission: board.open
                """);
        List<Integer> drawn = new ArrayList<>();
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onSet(CustomMenuItemSetEvent e) {
                // Slots are counted only for this menu, so set events from other menus do not
                // count.
                if (e.getCustomMenu() == board) drawn.add(e.getSlot());
            }
        }, plugin);
        StandInPlayer lee = server.join("Lee");
        board.open(lee, new Placeholder(lee));
        server.tick();
        grant(lee, "board.open");
        // One tick ran before the grant and four after, and the barrier still shows at this point.
        server.tick(4);
        assertEquals(Material.BARRIER, at(lee, 0));
        server.tick();
        // One more tick shows the emerald, because the redraw checked the view condition again.
        assertEquals(Material.EMERALD, at(lee, 0));
        // The fixed slot keeps its stone despite the permission, because it is not marked for
        // update.
        assertEquals(Material.STONE, at(lee, 1));

        // Once nobody views it, the redraws stop.
        Acts.close(lee);
        // The count of set events is taken right after the close, so any later growth would be a
        // redraw of a closed menu.
        int before = drawn.size();
        server.tick(20);
        assertEquals(before, drawn.size());
    }

    @Test
    void sizeRowsDefaultsReferencesAndBadFiles() {
        StandInPlayer eve = server.join("Eve");
        // When both size and rows are given, size wins: 9 rather than 27.
        CustomMenu both = menu("both", "size: 9\nrows: 3\n");
        CustomMenu bare = menu("bare", "");
        assertEquals(9, both.open(eve, new Placeholder(eve)).getInventory().getSize());
        MenuHolder holder = bare.open(eve, new Placeholder(eve));
        // With neither size nor rows, the menu has 54 slots and the title "Menu".
        assertEquals(54, holder.getInventory().getSize());
        assertEquals("Menu", PlainTextComponentSerializer.plainText().serialize(eve.getOpenInventory().title()));

        CustomMenu copy = menu("copy", "reference: testplugin:shop2\n");
        // A reference to a menu that is not loaded yet fails, and load gives null.
        assertNull(copy);
        menu("shop2", "size: 9\nitems:\n  a:\n    slot: 1\n    material: STONE\n");
        copy = menu("copy", "reference: testplugin:shop2\n");
        // Once shop2 is loaded, the reference menu opens with shop2's stone in configured slot 1.
        assertEquals(Material.STONE, copy.open(eve, new Placeholder(eve)).getInventory().getItem(0).getType());
    }

    @Test
    void closeActionsRunAndCloseMenuClosesIt() {
        CustomMenu exit = menu("exit", """
                size: 9
                close-actions:
                  bye:
                    type: message
                    message: "Bye"
                items:
                  door:
                    slot: 1
                    material: BARRIER
                    click-actions:
                      shut:
                        type: close menu
                """);
        StandInPlayer max = server.join("Max");
        exit.open(max, new Placeholder(max));
        Acts.click(max, 0, ClickType.LEFT);
        // The close menu action shuts the view, and the close actions run on that path.
        assertFalse(top(max).getHolder() instanceof MenuHolder);
        assertEquals(List.of("Bye"), max.getReceivedMessages());

        exit.open(max, new Placeholder(max));
        Acts.close(max);
        // Closing by the player runs the close actions too, so a second "Bye" is added.
        assertEquals(List.of("Bye", "Bye"), max.getReceivedMessages());
    }

    @Test
    void menuEventsReachOtherPlugins() {
        List<String> seen = new ArrayList<>();
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onOpen(CustomMenuOpenEvent e) {
                seen.add("open " + e.getPlayer().getName());
            }

            @EventHandler
            public void onSet(CustomMenuItemSetEvent e) {
                // Event slots are 0-based inventory indices. Slot 3 here is configured slot 4 from
                // the range "3-4", so index 2 keeps the emerald and index 3 becomes paper.
                if (e.getSlot() == 3 && e.getCustomMenu().getKey().getId().equals("watched")) e.setItem(new ItemStack(Material.PAPER));
            }

            @EventHandler
            public void onClick(CustomMenuClickEvent e) {
                seen.add("click " + e.getSlot());
            }

            @EventHandler
            public void onClose(CustomMenuCloseEvent e) {
                seen.add("close " + e.getCustomMenu().getKey().getId());
            }
        }, plugin);
        CustomMenu watched = menu("watched", """
                size: 9
                items:
                  gem:
                    slots: ["3-4"]
                    material: EMERALD
                """);
        StandInPlayer ada = server.join("Ada");
        watched.open(ada, new Placeholder(ada));
        assertEquals(Material.EMERALD, at(ada, 2));
        assertEquals(Material.PAPER, at(ada, 3));
        Acts.click(ada, 2, ClickType.LEFT);
        Acts.close(ada);
        // The open, click and close events arrive in that order. The item-set listener writes
        // nothing to this list.
        assertEquals(List.of("open Ada", "click 2", "close watched"), seen);
    }
}
