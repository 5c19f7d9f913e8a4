// Stand-in for the Paper API's io.papermc.paper.inventory.ItemRarity: how rare an item stack is.
package io.papermc.paper.inventory;

public enum ItemRarity {
    COMMON,
    UNCOMMON,
    RARE,
    EPIC
}
