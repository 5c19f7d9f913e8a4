// Stand-in for the server's org.bukkit.inventory.meta.ItemMeta: the meta every item has (Damageable and BlockDataMeta too, as on Paper).
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.kyori.adventure.key.Key;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;
import net.kyori.adventure.text.TranslatableComponent;
import net.kyori.adventure.text.event.ClickEvent;
import net.kyori.adventure.text.event.HoverEvent;
import net.kyori.adventure.text.format.NamedTextColor;
import net.kyori.adventure.text.format.Style;
import net.kyori.adventure.text.format.TextColor;
import net.kyori.adventure.text.format.TextDecoration;
import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.block.data.BlockData;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.BlockDataMeta;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.persistence.PersistentDataContainer;
import org.jetbrains.annotations.NotNull;

public class StandInItemMeta implements Damageable, BlockDataMeta {

    private Component displayName;
    private List<Component> lore;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private boolean unbreakable;
    private Integer customModelData;
    private int damage;
    private BlockData blockData;
    private StandInPersistentDataContainer container = new StandInPersistentDataContainer();
    // The colour of leather armour, maps and potions, kept here for the three; it does not move to another kind of meta.
    private Color color;

    /**
     * The kind of meta the server gives an item of this material.
     */
    public static StandInItemMeta forMaterial(Material material) {
        // On the server more materials get their own kind of meta than here: ENCHANTED_BOOK,
        // WRITTEN_BOOK, FIREWORK_ROCKET, COMPASS and LEATHER_HORSE_ARMOR, for example, fall
        // through to plain meta in this stub. So do dyed shulker boxes and container blocks not
        // listed below, such as DISPENSER, which the server gives block-state meta.
        switch (material) {
            case POTION, SPLASH_POTION, LINGERING_POTION, TIPPED_ARROW -> {
                return new StandInPotionMeta();
            }
            case AXOLOTL_BUCKET -> {
                return new StandInAxolotlBucketMeta();
            }
            case FILLED_MAP -> {
                return new StandInMapMeta();
            }
            case FIREWORK_STAR -> {
                return new StandInFireworkEffectMeta();
            }
            case SPAWNER, CHEST, TRAPPED_CHEST, BARREL, FURNACE, HOPPER, SHULKER_BOX, BEACON -> {
                return new StandInBlockStateMeta(material);
            }
            default -> {
            }
        }
        String name = material.name();
        if (name.endsWith("_BANNER")) {
            return new StandInBannerMeta();
        }
        if (name.endsWith("_HEAD") || name.endsWith("_SKULL")) {
            return new StandInSkullMeta();
        }
        if (name.endsWith("_HELMET") || name.endsWith("_CHESTPLATE") || name.endsWith("_LEGGINGS") || name.endsWith("_BOOTS")) {
            return name.startsWith("LEATHER_") ? new StandInLeatherArmorMeta() : new StandInArmorMeta();
        }
        return new StandInItemMeta();
    }

    /**
     * This meta as it would be on an item of another material: kept as it is when the kind fits, otherwise only the
     * fields every meta has move over.
     */
    public StandInItemMeta asMetaFor(Material material) {
        StandInItemMeta target = forMaterial(material);
        if (target.getClass() == getClass()) {
            return clone();
        }
        target.copyBaseFrom(this);
        return target;
    }

    private void copyBaseFrom(StandInItemMeta source) {
        displayName = source.displayName;
        lore = source.lore == null ? null : new ArrayList<>(source.lore);
        enchants = new LinkedHashMap<>(source.enchants);
        flags = EnumSet.noneOf(ItemFlag.class);
        flags.addAll(source.flags);
        unbreakable = source.unbreakable;
        customModelData = source.customModelData;
        damage = source.damage;
        blockData = source.blockData == null ? null : source.blockData.clone();
        container = source.container.copy();
    }

    @Override
    public Component displayName() {
        return displayName;
    }

    @Override
    public void displayName(Component displayName) {
        this.displayName = displayName;
    }

    @Override
    public List<Component> lore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void lore(List<? extends Component> lore) {
        this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<>(lore);
    }

    @Override
    public boolean hasCustomModelData() {
        return customModelData != null;
    }

    @Override
    public int getCustomModelData() {
        if (customModelData == null) {
            throw new IllegalStateException("We don't have CustomModelData! Check hasCustomModelData first!");
        }
        return customModelData;
    }

    @Override
    public void setCustomModelData(Integer data) {
        this.customModelData = data;
    }

    @Override
    public boolean hasEnchant(@NotNull Enchantment ench) {
        return enchants.containsKey(ench);
    }

    @Override
    public int getEnchantLevel(@NotNull Enchantment ench) {
        return enchants.getOrDefault(ench, 0);
    }

    @NotNull
    @Override
    public Map<Enchantment, Integer> getEnchants() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(enchants));
    }

    @Override
    public boolean addEnchant(@NotNull Enchantment ench, int level, boolean ignoreLevelRestriction) {
        if (!ignoreLevelRestriction && (level < 1 || level > ench.getMaxLevel())) {
            return false;
        }
        Integer old = enchants.put(ench, level);
        return old == null || old != level;
    }

    @Override
    public void addItemFlags(@NotNull ItemFlag... itemFlags) {
        Collections.addAll(flags, itemFlags);
    }

    @Override
    public void removeItemFlags(@NotNull ItemFlag... itemFlags) {
        for (ItemFlag flag : itemFlags) {
            flags.remove(flag);
        }
    }

    @NotNull
    @Override
    public Set<ItemFlag> getItemFlags() {
        Set<ItemFlag> copy = EnumSet.noneOf(ItemFlag.class);
        copy.addAll(flags);
        return copy;
    }

    @Override
    public boolean isUnbreakable() {
        return unbreakable;
    }

    @Override
    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    @Override
    public int getDamage() {
        return damage;
    }

    @Override
    public void setDamage(int damage) {
        this.damage = damage;
    }

    @Override
    public boolean hasBlockData() {
        return blockData != null;
    }

    @Override
    public void setBlockData(@NotNull BlockData blockData) {
        this.blockData = blockData == null ? null : blockData.clone();
    }

    @NotNull
    @Override
    public PersistentDataContainer getPersistentDataContainer() {
        return container;
    }

    /**
     * True when nothing is set, so the item counts as having no meta.
     */
    public boolean isEmpty() {
        return toMap().isEmpty();
    }

    /**
     * Plain meta on the server has no colour methods; here every kind of meta has them.
     */
    public boolean hasColor() {
        return color != null;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    @Override
    public StandInItemMeta clone() {
        try {
            StandInItemMeta clone = (StandInItemMeta) super.clone();
            clone.copyBaseFrom(this);
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Plain values (strings, numbers, lists, maps) for serialization; only what is set is written.
     */
    public final Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        write(map);
        return map;
    }

    public static StandInItemMeta fromMap(Material material, Map<String, Object> map) {
        StandInItemMeta meta = forMaterial(material);
        meta.read(map);
        return meta;
    }

    protected void write(Map<String, Object> map) {
        if (displayName != null) {
            map.put("name", writeComponent(displayName));
        }
        if (lore != null) {
            List<Object> lines = new ArrayList<>();
            lore.forEach(line -> lines.add(writeComponent(line)));
            map.put("lore", lines);
        }
        if (!enchants.isEmpty()) {
            Map<String, Integer> levels = new LinkedHashMap<>();
            enchants.forEach((ench, level) -> levels.put(ench.getKey().toString(), level));
            map.put("enchants", levels);
        }
        if (!flags.isEmpty()) {
            map.put("flags", new ArrayList<>(flags.stream().map(Enum::name).toList()));
        }
        if (unbreakable) {
            map.put("unbreakable", true);
        }
        if (customModelData != null) {
            map.put("custom-model-data", customModelData);
        }
        if (damage != 0) {
            map.put("damage", damage);
        }
        if (blockData != null) {
            map.put("block-data", blockData.getAsString());
        }
        if (!container.isEmpty()) {
            map.put("data", container.toMap());
        }
        if (color != null) {
            map.put("color", color.asRGB());
        }
    }

    @SuppressWarnings("unchecked")
    protected void read(Map<String, Object> map) {
        if (map.containsKey("name")) {
            displayName = readComponent((Map<String, Object>) map.get("name"));
        }
        if (map.containsKey("lore")) {
            lore = new ArrayList<>();
            ((List<Map<String, Object>>) map.get("lore")).forEach(line -> lore.add(readComponent(line)));
        }
        if (map.containsKey("enchants")) {
            ((Map<String, Integer>) map.get("enchants")).forEach((key, level) ->
                    enchants.put(Enchantment.getByKey(NamespacedKey.fromString(key)), level));
        }
        if (map.containsKey("flags")) {
            ((List<String>) map.get("flags")).forEach(flag -> flags.add(ItemFlag.valueOf(flag)));
        }
        unbreakable = map.containsKey("unbreakable");
        customModelData = (Integer) map.get("custom-model-data");
        damage = (Integer) map.getOrDefault("damage", 0);
        if (map.containsKey("block-data")) {
            blockData = StandInBlockData.parse((String) map.get("block-data"));
        }
        if (map.containsKey("data")) {
            container = StandInPersistentDataContainer.fromMap((Map<String, Object>) map.get("data"));
        }
        if (map.containsKey("color")) {
            color = Color.fromRGB((Integer) map.get("color"));
        }
    }

    private static Map<String, Object> writeComponent(Component component) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Components other than text and translatable ones, such as keybind or score components,
        // are written as their plain text and read back as text components, where the server's
        // meta keeps them as they are.
        if (component instanceof TranslatableComponent translatable) {
            map.put("translate", translatable.key());
            List<Object> args = new ArrayList<>();
            translatable.args().forEach(arg -> args.add(writeComponent(arg)));
            map.put("with", args);
            if (translatable.fallback() != null) {
                map.put("fallback", translatable.fallback());
            }
        } else {
            map.put("text", component instanceof TextComponent text
                    ? text.content() : PlainTextComponentSerializer.plainText().serialize(component));
        }
        Style style = component.style();
        TextColor color = style.color();
        if (color != null) {
            map.put("color", color instanceof NamedTextColor named ? named.toString() : color.asHexString());
        }
        Map<String, Boolean> decorations = new LinkedHashMap<>();
        style.decorations().forEach((decoration, state) -> {
            if (state != TextDecoration.State.NOT_SET) {
                decorations.put(decoration.toString(), state == TextDecoration.State.TRUE);
            }
        });
        if (!decorations.isEmpty()) {
            map.put("decorations", decorations);
        }
        if (style.font() != null) {
            map.put("font", style.font().asString());
        }
        if (style.insertion() != null) {
            map.put("insertion", style.insertion());
        }
        ClickEvent click = style.clickEvent();
        if (click != null) {
            map.put("click", new ArrayList<>(List.of(click.action().toString(), click.value())));
        }
        HoverEvent<?> hover = style.hoverEvent();
        // Only show-text hovers are written; show-item and show-entity hovers are dropped here,
        // though the server keeps them on the name and lore.
        if (hover != null && hover.action() == HoverEvent.Action.SHOW_TEXT) {
            map.put("hover", writeComponent((Component) hover.value()));
        }
        if (!component.children().isEmpty()) {
            List<Object> children = new ArrayList<>();
            component.children().forEach(child -> children.add(writeComponent(child)));
            map.put("extra", children);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    private static Component readComponent(Map<String, Object> map) {
        Style.Builder style = Style.style();
        String color = (String) map.get("color");
        if (color != null) {
            style.color(color.startsWith("#") ? TextColor.fromHexString(color) : NamedTextColor.NAMES.value(color));
        }
        ((Map<String, Boolean>) map.getOrDefault("decorations", Map.of())).forEach((decoration, on) ->
                style.decoration(TextDecoration.NAMES.value(decoration), on));
        if (map.containsKey("font")) {
            style.font(Key.key((String) map.get("font")));
        }
        style.insertion((String) map.get("insertion"));
        if (map.containsKey("click")) {
            List<String> click = (List<String>) map.get("click");
            style.clickEvent(ClickEvent.clickEvent(ClickEvent.Action.NAMES.value(click.get(0)), click.get(1)));
        }
        if (map.containsKey("hover")) {
            style.hoverEvent(HoverEvent.showText(readComponent((Map<String, Object>) map.get("hover"))));
        }
        List<Component> children = new ArrayList<>();
        ((List<Map<String, Object>>) map.getOrDefault("extra", List.of())).forEach(child -> children.add(readComponent(child)));
        Component component;
        if (map.containsKey("translate")) {
            List<Component> args = new ArrayList<>();
            ((List<Map<String, Object>>) map.get("with")).forEach(arg -> args.add(readComponent(arg)));
            component = Component.translatable((String) map.get("translate"), (String) map.get("fallback"), args);
        } else {
            component = Component.text((String) map.get("text"));
        }
        return component.style(style.build()).children(children);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        StandInItemMeta other = (StandInItemMeta) o;
        return Objects.equals(displayName, other.displayName) && Objects.equals(lore, other.lore)
                && enchants.equals(other.enchants) && flags.equals(other.flags) && unbreakable == other.unbreakable
                && Objects.equals(customModelData, other.customModelData) && damage == other.damage
                && Objects.equals(blockData, other.blockData) && container.equals(other.container) && Objects.equals(color, other.color);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, enchants, flags, unbreakable, customModelData, damage, blockData, container, color);
    }

    /**
     * What is set, for display, e.g. "name=<red>Sword, enchants={sharpness=5}".
     */
    protected void describe(List<String> parts) {
        MiniMessage miniMessage = MiniMessage.miniMessage();
        if (displayName != null) {
            parts.add("name=" + miniMessage.serialize(displayName));
        }
        if (lore != null) {
            parts.add("lore=" + lore.stream().map(miniMessage::serialize).toList());
        }
        if (!enchants.isEmpty()) {
            Map<String, Integer> levels = new LinkedHashMap<>();
            enchants.forEach((ench, level) -> levels.put(ench.getKey().getKey(), level));
            parts.add("enchants=" + levels);
        }
        if (!flags.isEmpty()) {
            parts.add("flags=" + flags);
        }
        if (unbreakable) {
            parts.add("unbreakable");
        }
        if (customModelData != null) {
            parts.add("custom-model-data=" + customModelData);
        }
        if (damage != 0) {
            parts.add("damage=" + damage);
        }
        if (blockData != null) {
            parts.add("block-data=" + blockData.getAsString());
        }
        if (!container.isEmpty()) {
            parts.add("data=" + container);
        }
        if (color != null) {
            parts.add("color=" + color);
        }
    }

    @Override
    public String toString() {
        List<String> parts = new ArrayList<>();
        describe(parts);
        return String.join(", ", parts);
    }
}
