// The stand-in server's side of what players do in the game: each act fires the event a Paper server fires, then applies it.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public final class Acts {

    private static ItemStack held(Player player) {
        return player.getInventory().getItem(player.getInventory().getHeldItemSlot());
    }

    private static ItemStack orNull(ItemStack item) {
        return item == null || item.getType().isAir() || item.getAmount() <= 0 ? null : item;
    }

    /**
     * Right-click in the air with the held item.
     */
    public static PlayerInteractEvent useItem(Player player) {
        PlayerInteractEvent event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, held(player), null, null, EquipmentSlot.HAND);
        event.callEvent();
        return event;
    }

    /**
     * Right-click on the top face of the block at x y z with the held item.
     */
    public static PlayerInteractEvent interactBlock(Player player, int x, int y, int z) {
        Block block = player.getWorld().getBlockAt(x, y, z);
        PlayerInteractEvent event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, held(player), block, BlockFace.UP, EquipmentSlot.HAND);
        event.callEvent();
        return event;
    }

    /**
     * Places the held block at x y z, against the block below it: as on a server the block takes the item's type before
     * the event, and gets its replaced state back when the event is cancelled or building refused; otherwise one item
     * leaves the hand. Returns null when the hand holds no block.
     */
    public static BlockPlaceEvent placeHeld(Player player, int x, int y, int z) {
        ItemStack item = held(player);
        if (item == null || !item.getType().isBlock()) {
            StandInServer.log(player.getName() + " holds no block to place");
            return null;
        }
        World world = player.getWorld();
        Block block = world.getBlockAt(x, y, z);
        BlockState replaced = block.getState();
        block.setType(item.getType());
        BlockPlaceEvent event = new BlockPlaceEvent(block, replaced, world.getBlockAt(x, y - 1, z), item, player, true, EquipmentSlot.HAND);
        event.callEvent();
        if (!event.isCancelled() && event.canBuild()) {
            item.setAmount(item.getAmount() - 1);
        } else {
            block.setBlockData(replaced.getBlockData(), false);
        }
        return event;
    }

    /**
     * Breaks the block at x y z with the held item. Unless the event is cancelled the block becomes air and, when the
     * event still drops items, its drops fall.
     */
    public static BlockBreakEvent breakBlock(Player player, int x, int y, int z) {
        Block block = player.getWorld().getBlockAt(x, y, z);
        BlockBreakEvent event = new BlockBreakEvent(block, player);
        event.callEvent();
        if (!event.isCancelled()) {
            if (event.isDropItems()) {
                block.breakNaturally(held(player));
            } else {
                block.setType(Material.AIR);
            }
        }
        return event;
    }

    /**
     * The player hits the entity. Unless the event is cancelled a living entity loses the damage from its health, and
     * dies at zero (players excepted).
     */
    public static EntityDamageEvent damageEntity(Player player, Entity entity, double amount) {
        EntityDamageEvent event = new EntityDamageByEntityEvent(player, entity, EntityDamageEvent.DamageCause.ENTITY_ATTACK, amount);
        event.callEvent();
        if (event.isCancelled() || !(entity instanceof StandInLivingEntity living)) return event;
        living.setKiller(player);
        living.setHealth(Math.max(0, living.getHealth() - event.getDamage()));
        StandInServer.log(living.describe() + " took " + event.getDamage() + " damage, health " + living.getHealth());
        if (living.getHealth() <= 0 && !(living instanceof Player)) killEntity(player, living);
        return event;
    }

    /**
     * The player (or null) kills the entity: the death event gets the drops of its type, and the drops left in the
     * event's list fall where it died.
     */
    public static EntityDeathEvent killEntity(Player killer, Entity entity) {
        if (!(entity instanceof StandInLivingEntity living) || entity instanceof Player) {
            throw new IllegalArgumentException(entity.getType() + " cannot be killed");
        }
        if (killer != null) living.setKiller(killer);
        List<ItemStack> drops = new ArrayList<>(living.getDefaultDrops());
        EntityDeathEvent event = new EntityDeathEvent(living, drops, 0);
        event.callEvent();
        StandInServer.log(living.describe() + " died");
        living.remove();
        for (ItemStack drop : event.getDrops()) {
            if (orNull(drop) != null) living.getWorld().dropItemNaturally(living.getLocation(), drop);
        }
        return event;
    }

    /**
     * Right-click on the entity.
     */
    public static PlayerInteractAtEntityEvent interactEntity(Player player, Entity entity) {
        PlayerInteractAtEntityEvent event = new PlayerInteractAtEntityEvent(player, entity, new Vector(), EquipmentSlot.HAND);
        event.callEvent();
        return event;
    }

    /**
     * Clicks a raw slot of the open view: the top inventory's slots first, then the player's storage rows, then the
     * hotbar. Unless the event is cancelled the items move as on a server: a plain click picks up or puts down with the
     * cursor, a shift-click moves the stack to the other inventory, a double-click gathers the cursor's item from every
     * slot of the view onto the cursor.
     */
    public static InventoryClickEvent click(Player player, int rawSlot, ClickType click) {
        InventoryView view = player.getOpenInventory();
        ItemStack current = orNull(view.getItem(rawSlot));
        ItemStack cursor = orNull(player.getItemOnCursor());
        InventoryAction action = action(click, current, cursor);
        InventoryClickEvent event = new InventoryClickEvent(view, view.getSlotType(rawSlot), rawSlot, click, action);
        event.callEvent();
        if (!event.isCancelled()) apply(player, view, rawSlot, action);
        return event;
    }

    private static InventoryAction action(ClickType click, ItemStack current, ItemStack cursor) {
        if (click == ClickType.DOUBLE_CLICK) return cursor == null ? InventoryAction.NOTHING : InventoryAction.COLLECT_TO_CURSOR;
        if (click.isShiftClick()) return current == null ? InventoryAction.NOTHING : InventoryAction.MOVE_TO_OTHER_INVENTORY;
        if (current == null && cursor == null) return InventoryAction.NOTHING;
        if (cursor == null) return click.isLeftClick() ? InventoryAction.PICKUP_ALL : InventoryAction.PICKUP_HALF;
        if (current == null) return click.isLeftClick() ? InventoryAction.PLACE_ALL : InventoryAction.PLACE_ONE;
        if (!current.isSimilar(cursor)) return InventoryAction.SWAP_WITH_CURSOR;
        int room = current.getMaxStackSize() - current.getAmount();
        if (room <= 0) return InventoryAction.NOTHING;
        if (click.isRightClick()) return InventoryAction.PLACE_ONE;
        return cursor.getAmount() <= room ? InventoryAction.PLACE_ALL : InventoryAction.PLACE_SOME;
    }

    private static void apply(Player player, InventoryView view, int rawSlot, InventoryAction action) {
        ItemStack current = orNull(view.getItem(rawSlot));
        ItemStack cursor = orNull(player.getItemOnCursor());
        switch (action) {
            case MOVE_TO_OTHER_INVENTORY -> {
                if (current == null) return;
                Inventory target = rawSlot < view.getTopInventory().getSize() ? view.getBottomInventory() : view.getTopInventory();
                Map<Integer, ItemStack> rest = target.addItem(current.clone());
                view.setItem(rawSlot, rest.isEmpty() ? null : rest.get(0));
            }
            case PICKUP_ALL -> {
                player.setItemOnCursor(current.clone());
                view.setItem(rawSlot, null);
            }
            case PICKUP_HALF -> {
                int half = (current.getAmount() + 1) / 2;
                player.setItemOnCursor(amount(current, half));
                view.setItem(rawSlot, amount(current, current.getAmount() - half));
            }
            case PLACE_ALL, PLACE_SOME, PLACE_ONE -> {
                int present = current == null ? 0 : current.getAmount();
                int room = cursor.getMaxStackSize() - present;
                int moved = Math.min(action == InventoryAction.PLACE_ONE ? 1 : cursor.getAmount(), room);
                view.setItem(rawSlot, amount(cursor, present + moved));
                player.setItemOnCursor(amount(cursor, cursor.getAmount() - moved));
            }
            case SWAP_WITH_CURSOR -> {
                view.setItem(rawSlot, cursor.clone());
                player.setItemOnCursor(current.clone());
            }
            case COLLECT_TO_CURSOR -> {
                for (int raw = 0; raw < view.getTopInventory().getSize() + 36; raw++) {
                    ItemStack found = orNull(view.getItem(raw));
                    if (found == null || !found.isSimilar(cursor)) continue;
                    int moved = Math.min(found.getAmount(), cursor.getMaxStackSize() - cursor.getAmount());
                    cursor = amount(cursor, cursor.getAmount() + moved);
                    view.setItem(raw, amount(found, found.getAmount() - moved));
                }
                player.setItemOnCursor(cursor);
            }
            default -> {
            }
        }
    }

    private static ItemStack amount(ItemStack item, int amount) {
        if (amount <= 0) return null;
        ItemStack copy = item.clone();
        copy.setAmount(amount);
        return copy;
    }

    /**
     * Drags the cursor's stack evenly over raw slots that are empty or hold the same item. Unless the event is
     * cancelled the items are placed and the rest stays on the cursor. Returns null when the cursor is empty.
     */
    public static InventoryDragEvent drag(Player player, int... rawSlots) {
        InventoryView view = player.getOpenInventory();
        ItemStack cursor = orNull(player.getItemOnCursor());
        if (cursor == null) return null;
        List<Integer> targets = new ArrayList<>();
        for (int raw : rawSlots) {
            ItemStack present = orNull(view.getItem(raw));
            if (view.getInventory(raw) == null || targets.contains(raw)) continue;
            if (present == null || present.isSimilar(cursor) && present.getAmount() < present.getMaxStackSize()) targets.add(raw);
        }
        if (targets.isEmpty()) return null;
        int each = Math.max(1, cursor.getAmount() / targets.size());
        int left = cursor.getAmount();
        Map<Integer, ItemStack> placed = new LinkedHashMap<>();
        for (int raw : targets) {
            if (left <= 0) break;
            ItemStack present = orNull(view.getItem(raw));
            int had = present == null ? 0 : present.getAmount();
            int moved = Math.min(Math.min(each, left), cursor.getMaxStackSize() - had);
            placed.put(raw, amount(cursor, had + moved));
            left -= moved;
        }
        InventoryDragEvent event = new InventoryDragEvent(view, amount(cursor, left), cursor.clone(), false, placed);
        event.callEvent();
        if (!event.isCancelled()) {
            placed.forEach(view::setItem);
            player.setItemOnCursor(event.getCursor());
        }
        return event;
    }

    /**
     * Closes the player's open inventory.
     */
    public static void close(Player player) {
        player.closeInventory();
    }

    /**
     * The held item wears out: the event is fired and one item leaves the hand. Returns null when the hand is empty.
     */
    public static PlayerItemBreakEvent itemBreak(Player player) {
        ItemStack item = held(player);
        if (item == null) return null;
        PlayerItemBreakEvent event = new PlayerItemBreakEvent(player, item);
        event.callEvent();
        StandInServer.log(player.getName() + "'s " + item.getType() + " broke");
        item.setAmount(item.getAmount() - 1);
        return event;
    }
}
