// Stand-in for the Paper server's inventory: slots of item stacks with a holder, a title and the humans viewing it.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class StandInInventory implements Inventory {

    private final InventoryHolder holder;
    private final ItemStack[] slots;
    private final Component title;
    private final List<HumanEntity> viewers = new ArrayList<>();

    public StandInInventory(InventoryHolder holder, int size, Component title) {
        this.holder = holder;
        this.slots = new ItemStack[size];
        this.title = title;
    }

    public Component title() {
        return title;
    }

    @Override
    public int getSize() {
        return slots.length;
    }

    /**
     * The slots that addItem and firstEmpty fill.
     */
    protected int storageSize() {
        return slots.length;
    }

    // The stack in a slot is live: changing its amount changes the inventory, and a stack used up leaves the slot empty.
    @Override
    public ItemStack getItem(int index) {
        ItemStack item = slots[index];
        if (item != null && (item.getAmount() <= 0 || item.getType().isAir())) {
            slots[index] = null;
        }
        return slots[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        slots[index] = item == null || item.getAmount() <= 0 || item.getType().isAir() ? null : item.clone();
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        // A null item throws NullPointerException here, where the server throws
        // IllegalArgumentException.
        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            int left = item.getAmount();
            // Stacks are capped at the item's own maximum only; the server also caps them at the
            // inventory's maximum stack size.
            int max = item.getMaxStackSize();
            for (int slot = 0; slot < storageSize() && left > 0; slot++) {
                ItemStack stack = getItem(slot);
                if (stack == null || !stack.isSimilar(item) || stack.getAmount() >= max) continue;
                int moved = Math.min(left, max - stack.getAmount());
                stack.setAmount(stack.getAmount() + moved);
                left -= moved;
            }
            for (int slot = 0; slot < storageSize() && left > 0; slot++) {
                if (getItem(slot) != null) continue;
                ItemStack stack = item.clone();
                stack.setAmount(Math.min(left, max));
                slots[slot] = stack;
                left -= stack.getAmount();
            }
            if (left > 0) {
                ItemStack rest = item.clone();
                rest.setAmount(left);
                leftover.put(i, rest);
            }
        }
        return leftover;
    }

    @Override
    public ItemStack[] getContents() {
        ItemStack[] contents = new ItemStack[slots.length];
        for (int i = 0; i < slots.length; i++) contents[i] = getItem(i);
        return contents;
    }

    @Override
    public ItemStack[] getStorageContents() {
        return Arrays.copyOf(getContents(), storageSize());
    }

    @Override
    public int firstEmpty() {
        for (int i = 0; i < storageSize(); i++) {
            if (getItem(i) == null) return i;
        }
        return -1;
    }

    @Override
    public List<HumanEntity> getViewers() {
        return new ArrayList<>(viewers);
    }

    void addViewer(HumanEntity viewer) {
        if (!viewers.contains(viewer)) viewers.add(viewer);
    }

    void removeViewer(HumanEntity viewer) {
        viewers.remove(viewer);
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }
}
