/*
 * Stores a fixed-size item inventory inside a PersistentDataContainer. Size and max stack size
 * live under their own keys, and each slot's stack is kept as a serialized string under a per-slot
 * key. Both limits are also cached in fields, and every slot scan and bound check uses those
 * cached values, so they must be changed through setSize and setMaxStackSize to keep storage and
 * cache in step. addItem, removeItem and dump are built from getItem, setItem and the first*
 * searches, reading and rewriting one slot at a time.
 */
package com.rendarix.mortiscore.data;

import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.utils.ItemUtils;

import java.util.Collection;
import java.util.HashMap;

import lombok.Getter;

import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataContainer;
import org.jetbrains.annotations.NotNull;

@Getter
public class InventoryData extends PersistentData{

    private final NamespacedKey sizeKey;
    private final NamespacedKey maxStackSizeKey;

    private int size;
    private int maxStackSize;

    /**
     * Loads both limits from storage, for reopening an existing inventory.
     */
    public InventoryData(String namespace, @NotNull PersistentDataContainer container) {
        super(namespace, container);

        sizeKey = new NamespacedKey(namespace, "item_container_size");
        maxStackSizeKey = new NamespacedKey(namespace, "item_container_maxstacksize");

        size = getPersistentSize();
        maxStackSize = getPersistentMaxStackSize();
    }

    /**
     * Keeps the stored size but overwrites the stored max stack size with the given one.
     */
    public InventoryData(String namespace, @NotNull PersistentDataContainer container, int maxStackSize) {
        super(namespace, container);

        sizeKey = new NamespacedKey(namespace, "item_container_size");
        maxStackSizeKey = new NamespacedKey(namespace, "item_container_maxstacksize");

        size = getPersistentSize();
        setMaxStackSize(maxStackSize);
    }

    /**
     * Writes both limits, for creating a new inventory or resizing one.
     */
    public InventoryData(String namespace, @NotNull PersistentDataContainer container, int size, int maxStackSize) {
        super(namespace, container);

        sizeKey = new NamespacedKey(namespace, "item_container_size");
        maxStackSizeKey = new NamespacedKey(namespace, "item_container_maxstacksize");

        setSize(size);
        setMaxStackSize(maxStackSize);
    }

    /**
     * Only the count changes, and slot entries are neither created nor deleted. After shrinking,
     * stacks above the new size stay stored, but getItem and the scans no longer reach them.
     */
    public void setSize(int size) {
        this.size = size;
        setInteger(sizeKey, size);
    }

    public int getPersistentSize() {
        return getInteger(sizeKey);
    }

    public void setMaxStackSize(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        setInteger(maxStackSizeKey, maxStackSize);
    }

    public int getPersistentMaxStackSize() {
        return getInteger(maxStackSizeKey);
    }

    /**
     * Keys differ only by the slot number suffix, for example item_container_slot_3 under this
     * namespace.
     */
    public NamespacedKey getSlotKey(int slot) {
        return new NamespacedKey(getNamespace(), "item_container_slot_" + slot);
    }

    /**
     * Returns null for empty and out-of-range slots alike. Each call deserializes the stored
     * string, so changes to the returned stack persist only after setItem.
     */
    public ItemStack getItem(int slot) {
        if (slot >= 0 && slot < size) {
            String rawItem = getString(getSlotKey(slot));
            if (rawItem == null)
                return null;

            return ItemUtils.deserialize(rawItem);
        }
        return null;
    }

    /**
     * Out-of-range slots are ignored without error. A null item removes the slot's key instead of
     * storing a value, which is how clear empties a slot.
     */
    public void setItem(int slot, ItemStack item) {
        if (slot >= 0 && slot < size) {
            NamespacedKey slotKey = getSlotKey(slot);
            if (item == null) {
                remove(slotKey);
                return;
            }
            setString(slotKey, ItemUtils.serialize(item));
        }
    }

    /**
     * Matching uses isSimilar, so amounts are ignored: a stored stack of 5 matches a query stack
     * of 1.
     */
    public boolean contains(ItemStack item) {
        for (int i = 0; i < size; i++) {
            ItemStack stack = getItem(i);
            if (stack != null && stack.isSimilar(item))
                return true;
        }
        return false;
    }

    /**
     * The placeholder is handed to CustomItem.isItem for each stored stack. The one-argument
     * overload passes null.
     */
    public boolean contains(CustomItem customItem, Placeholder placeholder) {
        for (int i = 0; i < size; i++) {
            ItemStack stack = getItem(i);
            if (stack != null && customItem.isItem(stack, placeholder))
                return true;
        }
        return false;
    }

    public boolean contains(CustomItem customItem) {
        return contains(customItem, null);
    }

    /**
     * Subtracts each similar stack's amount from the requested count and succeeds once the
     * remainder reaches zero or below. For example, asking for 10 with stacks of 4 and 8 leaves 6,
     * then -2, so it returns true. At least one matching stack is needed even when amount is zero
     * or negative.
     */
    public boolean containsAtLeast(ItemStack item, int amount) {
        for (int i = 0; i < size; i++) {
            ItemStack content = getItem(i);
            if (content != null && content.isSimilar(item))
                if ((amount -= content.getAmount()) <= 0)
                    return true;
        }
        return false;
    }

    public boolean containsAtLeast(CustomItem customItem, int amount, Placeholder placeholder){
        for (int i = 0; i < size; i++) {
            ItemStack content = getItem(i);
            if (content != null && customItem.isItem(content, placeholder))
                if ((amount -= content.getAmount()) <= 0)
                    return true;
        }
        return false;
    }

    public boolean containsAtLeast(CustomItem customItem, int amount) {
        return containsAtLeast(customItem, amount, null);
    }

    /**
     * This public lookup compares with equals, so the amount must match too. removeItem uses the
     * private form with isSimilar instead.
     */
    public int first(ItemStack item) {
        return first(item, true);
    }

    private int first(ItemStack item, boolean withAmount) {
        for (int i = 0; i < size; i++) {
            ItemStack content = getItem(i);
            if (content != null && (withAmount ? item.equals(content) : item.isSimilar(content)))
                return i;
        }
        return -1;
    }

    public int firstEmpty() {
        for (int i = 0; i < size; i++) {
            ItemStack content = getItem(i);
            if (content == null)
                return i;
        }
        return -1;
    }

    /**
     * Finds any non-full stack regardless of type. It compares with the cached maxStackSize rather
     * than the item's own limit, and isFull relies on this.
     */
    public int firstPartial() {
        for (int i = 0; i < size; i++) {
            ItemStack content = getItem(i);
            if (content != null && content.getAmount() < maxStackSize)
                return i;
        }
        return -1;
    }

    public int firstPartial(ItemStack item) {
        for (int i = 0; i < size; i++) {
            ItemStack content = getItem(i);
            if (content != null && content.getAmount() < maxStackSize && content.isSimilar(item))
                return i;
        }
        return -1;
    }

    /**
     * Converts the collection to an array, so leftover keys are positions in the collection's
     * iteration order.
     */
    public HashMap<Integer, ItemStack> addItem(Collection<ItemStack> items){
        return addItem(items.toArray(new ItemStack[0]));
    }

    /**
     * Each stack first tops up similar partial stacks, then fills empty slots in chunks of at most
     * maxStackSize, looping until it is placed or no slot is left. The argument stacks are
     * modified in place. Anything that does not fit is returned keyed by its index in items, with
     * its remaining amount. For example, with maxStackSize 64, one partial stack of 50 and 100
     * incoming, the partial becomes 64 and the incoming drops to 86. Empty slots then get 64 and
     * 22.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();

        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            while (true) {
                int firstPartial = firstPartial(item);
                if (firstPartial == -1) {
                    int firstFree = firstEmpty();
                    if (firstFree == -1) {
                        leftover.put(i, item);
                        break;
                    } else {
                        if (item.getAmount() > maxStackSize) {
                            ItemStack stack = item.clone();
                            stack.setAmount(maxStackSize);
                            setItem(firstFree, stack);
                            item.setAmount(item.getAmount() - maxStackSize);
                        } else {
                            setItem(firstFree, item);
                            break;
                        }
                    }
                } else {
                    ItemStack partialItem = getItem(firstPartial);
                    int amount = item.getAmount();
                    int partialAmount = partialItem.getAmount();
                    if (amount + partialAmount <= maxStackSize) {
                        partialItem.setAmount(amount + partialAmount);
                        setItem(firstPartial, partialItem);
                        break;
                    }
                    partialItem.setAmount(maxStackSize);
                    setItem(firstPartial, partialItem);
                    item.setAmount(amount + partialAmount - maxStackSize);
                }
            }
        }

        return leftover;
    }

    /**
     * Matches with isSimilar and takes from the lowest slots first, clearing slots that are used
     * up and shrinking the last one. Stacks not fully found are returned keyed by their index in
     * items, with the amount still missing. For example, removing 10 from slots of 4 and 8 clears
     * the first and leaves 2 in the second. Removing 15 from them clears both and returns the
     * stack with amount 3.
     */
    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();

        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            int toDelete = item.getAmount();
            while (true) {
                int first = first(item, false);
                if (first == -1) {
                    item.setAmount(toDelete);
                    leftover.put(i, item);
                    break;
                } else {
                    ItemStack itemStack = getItem(first);
                    int amount = itemStack.getAmount();
                    if (amount <= toDelete) {
                        toDelete -= amount;
                        clear(first);
                    } else {
                        itemStack.setAmount(amount - toDelete);
                        setItem(first, itemStack);
                        toDelete = 0;
                    }
                }
                if (toDelete <= 0) {
                    break;
                }
            }
        }
        return leftover;
    }

    /**
     * Clears every similar slot regardless of amount and returns the total taken. contents is used
     * only for its length, which equals size.
     */
    public int remove(ItemStack item) {
        int amount = 0;

        ItemStack[] contents = getContents();
        for (int i = 0; i < contents.length; i++) {
            ItemStack content = getItem(i);
            if (content != null && content.isSimilar(item)) {
                amount += content.getAmount();
                clear(i);
            }
        }
        return amount;
    }

    /**
     * The stored slots are copied into an array, CustomItem.remove works on that array with a
     * fresh Placeholder, and every slot is then written back from it. Whatever that method changes
     * in the array is what gets stored.
     */
    public int remove(CustomItem customItem) {
        ItemStack[] contents = getContents();
        int amount = customItem.remove(contents, new Placeholder());
        setContents(contents);

        return amount;
    }

    public void clear(int index) {
        setItem(index, null);
    }

    /**
     * Clears slots up to the cached size only.
     */
    @Override
    public void clear() {
        for (int i = 0; i < getSize(); i++)
            clear(i);
    }

    /**
     * Drops each slot at the location as stacks of at most maxStackSize, then clears the slot. The
     * shrinking remainder is written back after each drop, so storage matches what is still
     * undropped. For example, 150 with maxStackSize 64 drops 64, 64 and 22.
     */
    public void dump(Location location) {
        for (int i = 0; i < size; i++) {
            ItemStack item = getItem(i);
            if (item == null)
                continue;

            while (item.getAmount() > maxStackSize) {
                ItemStack stack = item.clone();
                stack.setAmount(maxStackSize);
                drop(location, stack);
                item.setAmount(item.getAmount() - maxStackSize);
                setItem(i, item);
            }
            drop(location, item);
            clear(i);
        }
    }


    /**
     * Moves stored stacks into the player's inventory, first merging into similar partial stacks
     * and then using empty slots. The limits come from the item's own max stack size rather than
     * the cached one. When the inventory is full and drop is true, the rest is dropped at the
     * player's location in chunks. Otherwise the stack stays stored, the next slot is tried and
     * the result becomes false. Each slot is rewritten after every partial move, so storage
     * matches the amount still to move.
     */
    public boolean dump(Player player, boolean drop) {
        boolean dumpedAll = true;

        Inventory inventory = player.getInventory();
        for (int i = 0; i < size; i++) {
            ItemStack item = getItem(i);
            if (item == null)
                continue;

            while (true) {
                int firstPartial = firstPartial(inventory, item);
                if (firstPartial == -1) {
                    int firstFree = inventory.firstEmpty();
                    int maxStackSize = item.getMaxStackSize();
                    if (firstFree == -1) {
                        if (!drop) {
                            dumpedAll = false;
                            break;
                        } else if (item.getAmount() > maxStackSize) {
                            ItemStack stack = item.clone();
                            stack.setAmount(maxStackSize);
                            drop(player.getLocation(), stack);
                            item.setAmount(item.getAmount() - maxStackSize);
                            setItem(i, item);
                        } else {
                            drop(player.getLocation(), item);
                            clear(i);
                            break;
                        }
                    } else {
                        if (item.getAmount() > maxStackSize) {
                            ItemStack stack = item.clone();
                            stack.setAmount(maxStackSize);
                            inventory.setItem(firstFree, stack);
                            item.setAmount(item.getAmount() - maxStackSize);
                            setItem(i, item);
                        } else {
                            inventory.setItem(firstFree, item);
                            clear(i);
                            break;
                        }
                    }
                } else {
                    ItemStack partialItem = inventory.getItem(firstPartial);

                    if (partialItem == null)
                        break;

                    int amount = item.getAmount();
                    int partialAmount = partialItem.getAmount();

                    int maxStackSize = partialItem.getMaxStackSize();
                    if (amount + partialAmount <= maxStackSize) {
                        partialItem.setAmount(amount + partialAmount);
                        inventory.setItem(firstPartial, partialItem);

                        clear(i);
                        break;
                    } else {
                        partialItem.setAmount(maxStackSize);
                        inventory.setItem(firstPartial, partialItem);
                        item.setAmount(amount + partialAmount - maxStackSize);
                        setItem(i, item);
                    }
                }
            }
        }
        return dumpedAll;
    }

    /**
     * Same search as firstPartial(ItemStack), but over the player inventory and using each stack's
     * own max stack size.
     */
    private int firstPartial(Inventory inventory, ItemStack item) {
        for (int i = 0; i < inventory.getSize(); i++) {
            ItemStack content = inventory.getItem(i);
            if (content != null
                    && content.getAmount() < content.getMaxStackSize()
                    && content.isSimilar(item))
                return i;
        }
        return -1;
    }


    /**
     * Never drops items, so a false result means some stacks are still stored.
     */
    public boolean dump(Player player) {
        return dump(player, false);
    }

    private void drop(Location location, ItemStack item) {
        location.getWorld().dropItemNaturally(location, item);
    }

    private boolean isFull(Inventory inventory) {
        return inventory.firstEmpty() == -1;
    }

    /**
     * Full only when no slot is empty and no stored stack of any type is below the cached max
     * stack size. A single stack of 1 therefore makes it not full.
     */
    public boolean isFull() {
        if (firstEmpty() != -1)
            return false;
        return firstPartial() == -1;
    }

    /**
     * Expects an array at least size long. Null entries clear their slots, and entries beyond size
     * are ignored.
     */
    public void setContents(ItemStack[] contents) {
        for (int i = 0; i < size; i++) {
            setItem(i, contents[i]);
        }
    }

    /**
     * Returns a fresh array of deserialized stacks, with null for empty slots. Editing it changes
     * storage only when it is passed back through setContents.
     */
    public ItemStack[] getContents() {
        ItemStack[] contents = new ItemStack[size];
        for (int i = 0; i < size; i++) {
            contents[i] = getItem(i);
        }
        return contents;
    }
}
