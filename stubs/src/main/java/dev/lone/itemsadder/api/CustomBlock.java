// Stand-in for ItemsAdder's dev.lone.itemsadder.api.CustomBlock: custom blocks by namespaced id, and where they are placed.
package dev.lone.itemsadder.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class CustomBlock extends CustomStack {

    /**
     * Placements are kept only in this map, in memory: only blocks set through place() are found
     * by byAlreadyPlaced, and nothing is saved with the world, whereas ItemsAdder keeps placed
     * custom blocks in the world itself.
     */
    private static final Map<Location, CustomBlock> PLACED = new HashMap<>();

    private final Material blockType;
    private final List<ItemStack> loot;

    CustomBlock(String namespacedId, ItemStack itemStack, Material blockType, List<ItemStack> loot) {
        super(namespacedId, itemStack);
        this.blockType = blockType;
        this.loot = loot;
    }

    /**
     * Placing the block sets it to blockType; breaking it gives the loot.
     */
    public static void register(String namespacedId, ItemStack itemStack, Material blockType, List<ItemStack> loot) {
        REGISTERED.put(namespacedId, new CustomBlock(namespacedId, itemStack.clone(), blockType, new ArrayList<>(loot)));
    }

    public static CustomBlock getInstance(String namespacedId) {
        return REGISTERED.get(namespacedId) instanceof CustomBlock block ? block : null;
    }

    public static CustomBlock byItemStack(ItemStack itemStack) {
        for (CustomStack stack : REGISTERED.values()) {
            if (stack instanceof CustomBlock block && block.getItemStack().isSimilar(itemStack)) return block;
        }
        return null;
    }

    /**
     * A placed block counts only while it keeps the type it was placed with.
     */
    public static CustomBlock byAlreadyPlaced(Block block) {
        CustomBlock placed = PLACED.get(block.getLocation());
        return placed != null && block.getType() == placed.blockType ? placed : null;
    }

    public static boolean remove(Location location) {
        Block block = location.getBlock();
        if (PLACED.remove(block.getLocation()) == null) return false;
        block.setType(Material.AIR);
        return true;
    }

    public CustomBlock place(Location location) {
        Block block = location.getBlock();
        block.setType(blockType);
        PLACED.put(block.getLocation(), this);
        return this;
    }

    public List<ItemStack> getLoot(boolean includeSelfBlock) {
        List<ItemStack> items = new ArrayList<>();
        for (ItemStack item : loot) items.add(item.clone());
        if (includeSelfBlock) items.add(getItemStack());
        return items;
    }

    public List<ItemStack> getLoot(ItemStack tool, boolean includeSelfBlock) {
        // The tool is ignored here, so enchantments on it change nothing, whereas ItemsAdder takes
        // the tool into account for the drops.
        return getLoot(includeSelfBlock);
    }
}
