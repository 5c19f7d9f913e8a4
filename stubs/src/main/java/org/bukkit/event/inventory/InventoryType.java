// Stand-in for the Paper API's org.bukkit.event.inventory.InventoryType: the kinds of inventories and their default sizes.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST(27),
    DISPENSER(9),
    DROPPER(9),
    FURNACE(3),
    WORKBENCH(10),
    CRAFTING(5),
    ENCHANTING(2),
    BREWING(5),
    PLAYER(41),
    MERCHANT(3),
    ENDER_CHEST(27),
    ANVIL(3),
    BEACON(1),
    HOPPER(5),
    SHULKER_BOX(27),
    BARREL(27);

    private final int size;

    InventoryType(int size) {
        this.size = size;
    }

    public int getDefaultSize() {
        return size;
    }

    public enum SlotType {
        CONTAINER,
        QUICKBAR,
        OUTSIDE
    }
}
