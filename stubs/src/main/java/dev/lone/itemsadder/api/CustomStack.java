// Stand-in for ItemsAdder's dev.lone.itemsadder.api.CustomStack: custom items by namespaced id, registered by the server or a test.
package dev.lone.itemsadder.api;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public class CustomStack {

    static final Map<String, CustomStack> REGISTERED = new LinkedHashMap<>();

    private final String namespacedId;
    private final ItemStack itemStack;

    CustomStack(String namespacedId, ItemStack itemStack) {
        this.namespacedId = namespacedId;
        this.itemStack = itemStack;
    }

    public static void register(String namespacedId, ItemStack itemStack) {
        REGISTERED.put(namespacedId, new CustomStack(namespacedId, itemStack.clone()));
    }

    public static CustomStack getInstance(String namespacedId) {
        return REGISTERED.get(namespacedId);
    }

    /**
     * The result wraps the given stack, so its amount is the given one.
     */
    public static CustomStack byItemStack(ItemStack itemStack) {
        for (CustomStack stack : REGISTERED.values()) {
            if (stack.itemStack.isSimilar(itemStack)) return new CustomStack(stack.namespacedId, itemStack);
        }
        return null;
    }

    public String getNamespacedID() {
        return namespacedId;
    }

    public ItemStack getItemStack() {
        return itemStack.clone();
    }
}
