/*
 * Drives a custom item through interact, place and break, checking that each runs its conditions
 * and actions and fires the matching CustomItem event. A listener registered once records every
 * event in the shared seen list, and cancels it while the shared cancel flag is set. Tests
 * therefore set cancel just before an act and clear it right after. Granted experience is the
 * visible effect: 5 for interact, 7 for place and 11 for break. Permissions are switched per
 * player through PermissionStore.
 */
package com.rendarix.mortiscore.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rendarix.mortiscore.PluginTest;
import com.rendarix.mortiscore.items.events.CustomItemBreakEvent;
import com.rendarix.mortiscore.items.events.CustomItemInteractEvent;
import com.rendarix.mortiscore.items.events.CustomItemPlaceEvent;
import com.rendarix.mortiscore.placeholders.Placeholder;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Acts;
import standin.PermissionStore;
import standin.StandInPlayer;

class ItemUseTest extends PluginTest {

    /**
     * Loaded once for all tests; holding() gives players copies of it.
     */
    static CustomItem gem;
    /**
     * Shared by all tests and never cleared, so tests only inspect the last event.
     */
    static final List<Event> seen = new ArrayList<>();
    /**
     * While true, the listener cancels each cancellable event it receives.
     */
    static boolean cancel;

    /** Another plug-in's listener: it sees every CustomItem event and cancels those it can when asked. */
    public static class OtherPlugin implements Listener {
        @EventHandler
        public void onInteract(CustomItemInteractEvent e) { see(e); }
        @EventHandler
        public void onPlace(CustomItemPlaceEvent e) { see(e); }
        @EventHandler
        public void onBreak(CustomItemBreakEvent e) { see(e); }

        private void see(Event e) {
            seen.add(e);
            if (cancel && e instanceof Cancellable c) c.setCancelled(true);
        }
    }

    @BeforeAll
    static void loadItems() {
        // Registered before any item is loaded or used, so every event from any test passes
        // through it.
        server.getPluginManager().registerEvents(new OtherPlugin(), plugin);
        // Interact and place need gem.use, while break has no conditions.
        gem = load(core.getItemManager(), "items", "gem", """
                id: gem
                material: OAK_LOG
                name: "&aGem"
                interact-conditions:
                  conditions:
                    allowed:
                      type: has permission
                      permission: gem.use
                interact-actions:
                  shine:
                    type: give exp
                    experience: 5
                place-conditions:
                  conditions:
                    allowed:
                      type: has permission
                      permission: gem.use
                place-actions:
                  reward:
                    type: give exp
                    experience: 7
                break-actions:
                  reward:
                    type: give exp
                    experience: 11
                """);
        // Using the pouch runs two give-item actions, each giving one gem by reference.
        load(core.getItemManager(), "items", "pouch", """
                id: pouch
                material: STICK
                interact-actions:
                  first:
                    type: give item
                    item:
                      reference: testplugin:gem
                  second:
                    type: give item
                    item:
                      reference: testplugin:gem
                """);
    }

    /**
     * Joins a player with gem.use granted and gives them the given number of gems.
     */
    private static StandInPlayer holding(String name, int amount) {
        StandInPlayer player = server.join(name);
        PermissionStore.set(player.getUniqueId(), "gem.use", true);
        for (int i = 0; i < amount; i++) gem.give(player, new Placeholder(player));
        return player;
    }

    @Test
    void interactRunsConditionsActionsAndEvent() {
        StandInPlayer steve = holding("Steve", 1);
        Acts.useItem(steve);
        assertEquals(5, steve.getTotalExperience());
        // The last recorded event is the interact.
        assertTrue(seen.get(seen.size() - 1) instanceof CustomItemInteractEvent);

        PermissionStore.set(steve.getUniqueId(), "gem.use", false);
        Acts.useItem(steve);
        // Without gem.use the condition fails and no experience is added.
        assertEquals(5, steve.getTotalExperience());

        PermissionStore.set(steve.getUniqueId(), "gem.use", true);
        cancel = true;
        Acts.useItem(steve);
        cancel = false;
        // A cancelled event stops the actions, so experience stays at 5.
        assertEquals(5, steve.getTotalExperience());
    }

    @Test
    void placeRunsConditionsActionsAndEvent() {
        // Three gems: one for the cancelled place, one for the place without permission and one
        // for the place that succeeds.
        StandInPlayer alex = holding("Alex", 3);
        cancel = true;
        // Each place uses a different block position.
        Acts.placeHeld(alex, 3, 64, 3);
        cancel = false;
        PermissionStore.set(alex.getUniqueId(), "gem.use", false);
        Acts.placeHeld(alex, 4, 64, 4);
        // Neither the cancelled place nor the one without permission gave experience.
        assertEquals(0, alex.getTotalExperience());
        PermissionStore.set(alex.getUniqueId(), "gem.use", true);
        Acts.placeHeld(alex, 5, 64, 5);
        assertEquals(7, alex.getTotalExperience());
        assertTrue(seen.get(seen.size() - 1) instanceof CustomItemPlaceEvent);
    }

    @Test
    void itemBreakRunsActionsAndEvent() {
        StandInPlayer herobrine = holding("Herobrine", 1);
        // Breaking the held gem runs its break action, giving 11.
        Acts.itemBreak(herobrine);
        assertEquals(11, herobrine.getTotalExperience());
        assertTrue(seen.get(seen.size() - 1) instanceof CustomItemBreakEvent);
    }

    @Test
    void stackOfTwoGivenByTwoActions() {
        StandInPlayer notch = server.join("Notch");
        PermissionStore.set(notch.getUniqueId(), "gem.use", true);
        // The pouch is held from slot 8, leaving slot 0 free for the gems it gives.
        notch.getInventory().setItem(8, new ItemStack(Material.STICK));
        notch.getInventory().setHeldItemSlot(8);
        Acts.useItem(notch);
        notch.getInventory().setHeldItemSlot(0);
        // The two gems, given one after another, stack into a single slot of 2.
        assertEquals(2, notch.getInventory().getItem(0).getAmount());
        Acts.useItem(notch);
        // Using a gem from the stack adds 5.
        assertEquals(5, notch.getTotalExperience());
        Acts.placeHeld(notch, 6, 64, 6);
        // Placing one gem adds 7, for 12 in all.
        assertEquals(12, notch.getTotalExperience());
        Acts.itemBreak(notch);
        // The remaining gem breaks and adds 11, for 23 in all.
        assertEquals(23, notch.getTotalExperience());
    }
}
