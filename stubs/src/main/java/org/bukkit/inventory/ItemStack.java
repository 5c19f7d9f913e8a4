// Stand-in for the Paper API's org.bukkit.inventory.ItemStack: an in-memory item stack (type, amount and meta).
package org.bukkit.inventory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import io.papermc.paper.inventory.ItemRarity;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import standin.StandInItemMeta;

public class ItemStack implements Cloneable {

    private Material type;
    private int amount;
    private StandInItemMeta meta;

    public ItemStack(@NotNull Material type) {
        this(type, 1);
    }

    public ItemStack(@NotNull Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public ItemStack(@NotNull ItemStack stack) {
        if (stack == null) {
            throw new IllegalArgumentException("Cannot copy null stack");
        }
        this.type = stack.type;
        this.amount = stack.amount;
        this.meta = stack.meta == null ? null : stack.meta.clone();
    }

    @NotNull
    public Material getType() {
        return type;
    }

    /**
     * The meta follows the new type: fields that the new kind of meta lacks are dropped.
     */
    public void setType(@NotNull Material type) {
        this.type = type;
        if (meta != null) {
            meta = meta.asMetaFor(type);
        }
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getMaxStackSize() {
        return type.getMaxStackSize();
    }

    /**
     * A copy of the meta (a fresh one of the type's kind when none is set); null for air.
     */
    @Nullable
    public ItemMeta getItemMeta() {
        if (type.isAir()) {
            return null;
        }
        return meta == null ? StandInItemMeta.forMaterial(type) : meta.clone();
    }

    /**
     * Any meta is accepted and true is returned here, unlike Bukkit, which returns false when the
     * item factory finds the meta not applicable to the type.
     */
    public boolean setItemMeta(@Nullable ItemMeta itemMeta) {
        meta = itemMeta == null ? null : ((StandInItemMeta) itemMeta).asMetaFor(type);
        return true;
    }

    public boolean hasItemMeta() {
        return meta != null && !meta.isEmpty();
    }

    @NotNull
    public ItemRarity getRarity() {
        ItemRarity rarity = switch (type) {
            case EXPERIENCE_BOTTLE, DRAGON_BREATH, ENCHANTED_BOOK, PLAYER_HEAD, ZOMBIE_HEAD, SKELETON_SKULL, CREEPER_HEAD,
                    WITHER_SKELETON_SKULL, DRAGON_HEAD, NETHER_STAR, ELYTRA, TOTEM_OF_UNDYING, HEART_OF_THE_SEA -> ItemRarity.UNCOMMON;
            case GOLDEN_APPLE, BEACON, END_CRYSTAL -> ItemRarity.RARE;
            case ENCHANTED_GOLDEN_APPLE, COMMAND_BLOCK, STRUCTURE_BLOCK, DRAGON_EGG, BARRIER, LIGHT -> ItemRarity.EPIC;
            default -> ItemRarity.COMMON;
        };
        if (meta == null || meta.getEnchants().isEmpty()) {
            return rarity;
        }
        return switch (rarity) {
            case COMMON, UNCOMMON -> ItemRarity.RARE;
            case RARE, EPIC -> ItemRarity.EPIC;
        };
    }

    /**
     * Same type and meta; the amount is not compared.
     */
    public boolean isSimilar(@Nullable ItemStack stack) {
        if (stack == null) {
            return false;
        }
        if (stack == this) {
            return true;
        }
        if (type != stack.type || hasItemMeta() != stack.hasItemMeta()) {
            return false;
        }
        return !hasItemMeta() || meta.equals(stack.meta);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack other && amount == other.amount && isSimilar(other);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, hasItemMeta() ? meta : null);
    }

    @NotNull
    @Override
    public ItemStack clone() {
        try {
            ItemStack clone = (ItemStack) super.clone();
            clone.meta = meta == null ? null : meta.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Type, amount and the whole meta as bytes (Java serialization of plain values).
     */
    @NotNull
    public byte[] serializeAsBytes() {
        // Paper writes the item as NBT data instead, so bytes from this method and from Paper
        // cannot be read by each other.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("type", type.name());
        map.put("amount", amount);
        if (hasItemMeta()) {
            map.put("meta", meta.toMap());
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(map);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    @SuppressWarnings("unchecked")
    @NotNull
    public static ItemStack deserializeBytes(@NotNull byte[] bytes) {
        Map<String, Object> map;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            map = (Map<String, Object>) in.readObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")), (Integer) map.get("amount"));
        if (map.containsKey("meta")) {
            item.meta = StandInItemMeta.fromMap(item.type, (Map<String, Object>) map.get("meta"));
        }
        return item;
    }

    @Override
    public String toString() {
        return "ItemStack{" + type + " x " + amount + (hasItemMeta() ? ", " + meta : "") + "}";
    }
}
