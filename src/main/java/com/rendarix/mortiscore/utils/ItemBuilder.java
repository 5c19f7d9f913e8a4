/*
 * Creates Bukkit item stacks either through chained setters or in one pass from a configuration
 * section, whose keys getItem(ConfigurationSection) maps onto those setters. Most setters skip
 * input they cannot parse, or that doesn't fit the item's meta type, and return the builder
 * unchanged, so one bad config entry drops only that property. Material names resolve through
 * XMaterial and enchantment names through XEnchantment. The server version read at construction
 * decides whether damage goes on the stack or on its meta.
 */
package com.rendarix.mortiscore.utils;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.xseries.XEnchantment;
import com.rendarix.mortiscore.xseries.XMaterial;

import de.tr7zw.changeme.nbtapi.NBT;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.kyori.adventure.text.Component;

import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.FireworkEffectMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Wraps one ItemStack and a single ItemMeta read from it at construction. Most setters edit that
 * held meta, which reaches the stack only when getItem() copies it back, so getItem() must be the
 * last call. The NBT setters write to the stack itself, between putting the held meta on it and
 * reading it back.
 */
@Deprecated
public class ItemBuilder {
    /**
     * Read once per builder from the plugin instance; only setDamage reads it.
     */
    private final String version = MortisCore.getInstance().getVersion();
    /**
     * The stack given to the ItemStack constructor is held by reference, so the builder edits the
     * caller's stack in place.
     */
    private final ItemStack item;
    /**
     * Not final because modifyNbt replaces it with a fresh read from the stack. The null checks in
     * the setters cover a stack whose getItemMeta returned null.
     */
    private ItemMeta meta;

    /**
     * Wraps an existing stack without changing its amount or type.
     */
    public ItemBuilder(ItemStack item) {
        this.item = item;
        this.meta = item.getItemMeta();
    }

    public ItemBuilder(Material material){
        this.item = new ItemStack(material,1);
        this.meta = item.getItemMeta();
    }
    public ItemBuilder(String name){
        // An unknown name falls back to bedrock. The null check covers the case where
        // parseMaterial finds no matching material on this server, so a name that matches nothing
        // still yields one bedrock.
        Material material = XMaterial.matchXMaterial(name).orElse(XMaterial.BEDROCK).parseMaterial();
        if(material == null){
            material = Material.BEDROCK;
        }
        this.item = new ItemStack(material,1);
        this.meta = item.getItemMeta();
    }

    public ItemBuilder(Material material, int amount){
        // A zero or negative amount becomes 1, so amounts 0 and -5 both build a stack of one.
        if(amount <= 0){
            amount = 1;
        }
        this.item = new ItemStack(material,amount);
        this.meta = item.getItemMeta();
    }
    public ItemBuilder(String name, int amount){
        if(amount <= 0){
            amount = 1;
        }
        // Resolved after the amount clamp, with the same bedrock fallback as the single-argument
        // String constructor.
        Material material = XMaterial.matchXMaterial(name).orElse(XMaterial.BEDROCK).parseMaterial();
        if(material == null){
            material = Material.BEDROCK;
        }
        this.item = new ItemStack(material,amount);
        this.meta = item.getItemMeta();
    }


    /**
     * Returns null when the section is null or "material" is missing or not a known XMaterial
     * name, because valueOf throws for both, or when the material is absent on this server. Keys
     * are applied in this fixed order, so "dynamic-amount" overrides "amount" when both are set.
     */
    public static ItemStack getItem(ConfigurationSection section){
        if(section == null){
            return null;
        }
        Material material;
        try{
            // Unlike the String constructors, a bad or missing name makes the whole item null here
            // instead of bedrock.
            material = XMaterial.valueOf(section.getString("material")).parseMaterial();
        }catch (NullPointerException | IllegalArgumentException exp){
            return null;
        }
        if(material == null){
            return null;
        }
        ItemBuilder builder = new ItemBuilder(material);

        // Goes through setAmount, so a configured 0 or negative amount still gives a stack of one.
        if(section.contains("amount"))
            builder.setAmount(section.getInt("amount"));

        if(section.contains("dynamic-amount")){
            builder.setDynamicAmount(section.getString("dynamic-amount"));
        }

        // Only has an effect when the material's meta is a SkullMeta.
        if(section.contains("texture")){
            builder.setTexture(section.getString("texture"));
        }

        if(section.contains("damage")){
            builder.setDamage(section.getInt("damage"));
        }

        if(section.contains("custom-model-data")){
            builder.setCustomModelData(section.getInt("custom-model-data"));
        }

        // The NBT keys run before name, lore, enchants and flags. Each one syncs the held meta
        // through modifyNbt, so the damage, model data and texture set above are written to the
        // stack first and are kept.
        if(section.contains("nbt-string")){
            builder.setNbtString(section.getString("nbt-string"));
        }

        if(section.contains("nbt-strings")){
            builder.setNbtStrings(section.getStringList("nbt-strings"));
        }

        if(section.contains("nbt-boolean")){
            builder.setNbtBoolean(section.getString("nbt-boolean"));
        }

        if(section.contains("nbt-booleans")){
            builder.setNbtBooleans(section.getStringList("nbt-booleans"));
        }

        if(section.contains("nbt-byte")){
            builder.setNbtByte(section.getString("nbt-byte"));
        }

        if(section.contains("nbt-bytes")){
            builder.setNbtBytes(section.getStringList("nbt-bytes"));
        }

        if(section.contains("nbt-short")){
            builder.setNbtShort(section.getString("nbt-short"));
        }

        if(section.contains("nbt-shorts")){
            builder.setNbtShorts(section.getStringList("nbt-shorts"));
        }

        if(section.contains("nbt-int")){
            builder.setNbtInt(section.getString("nbt-int"));
        }

        if(section.contains("nbt-ints")){
            builder.setNbtInts(section.getStringList("nbt-ints"));
        }

        if(section.contains("nbt-long")){
            builder.setNbtLong(section.getString("nbt-long"));
        }

        if(section.contains("nbt-longs")){
            builder.setNbtLongs(section.getStringList("nbt-longs"));
        }

        if(section.contains("nbt-float")){
            builder.setNbtFloat(section.getString("nbt-float"));
        }

        if(section.contains("nbt-floats")){
            builder.setNbtFloats(section.getStringList("nbt-floats"));
        }

        if(section.contains("nbt-double")){
            builder.setNbtDouble(section.getString("nbt-double"));
        }

        if(section.contains("nbt-doubles")){
            builder.setNbtDoubles(section.getStringList("nbt-doubles"));
        }

        // These two keys only affect items whose meta is a BannerMeta; on other materials they are
        // ignored.
        if(section.contains("banner-meta")){
            builder.setBannerPatterns(section.getStringList("banner-meta"));
        }

        if(section.contains("base-color")){
            builder.setBaseColor(section.getString("base-color"));
        }

        // Flags are added before the hide-* keys below, so "flags" listing HIDE_ENCHANTS together
        // with "hide-enchants: false" ends without that flag.
        if(section.contains("flags")){
            builder.setFlags(section.getStringList("flags"));
        }

        if(section.contains("potion-effects")){
            builder.setPotionEffects(section.getStringList("potion-effects"));
        }

        if(section.contains("entity-type")){
            builder.setEntityType(section.getString("entity-type"));
        }

        if(section.contains("rgb")){
            builder.setRGB(section.getString("rgb"));
        }

        if(section.contains("name"))
            builder.setName(section.getString("name"));

        if(section.contains("lore"))
            builder.setLore(section.getStringList("lore"));

        if(section.contains("enchants"))
            builder.addEnchants(section.getStringList("enchants"));

        if(section.contains("hide-enchants"))
            builder.hideEnchants(section.getBoolean("hide-enchants"));

        if(section.contains("hide-attributes"))
            builder.hideAttributes(section.getBoolean("hide-attributes"));

        if(section.contains("hide-effects"))
            builder.hideEffects(section.getBoolean("hide-effects"));

        if(section.contains("hide-unbreakable"))
            builder.hideUnbreakable(section.getBoolean("hide-unbreakable"));

        if(section.contains("unbreakable"))
            builder.setUnbreakable(section.getBoolean("unbreakable"));

        // Copies the held meta onto the stack, which the NBT keys above may have replaced with a
        // fresh read.
        return builder.getItem();
    }


    /**
     * Only the stack's type changes. The held meta is not re-read, so getItem later puts the meta
     * read from the earlier type onto the stack.
     */
    public ItemBuilder setType(String rawMaterial) {
        Material material;
        try{
            material = XMaterial.valueOf(rawMaterial).parseMaterial();
        }catch (NullPointerException | IllegalArgumentException exp){
            return this;
        }
        if(material == null){
            return this;
        }
        item.setType(material);
        return this;
    }

    /**
     * Values below 1 become 1; for example 0 gives a stack of one and 12 gives twelve.
     */
    public ItemBuilder setAmount(int amount){
        if(amount <= 0){
            item.setAmount(1);
        }else {
            item.setAmount(amount);
        }
        return this;
    }


    public ItemBuilder setDynamicAmount(String dynamicAmount) {
        int amount;
        try {
            // Placeholders are resolved first and the result must be a plain integer. A result of
            // "12" sets 12, "-3" sets 1, and "abc" leaves the amount as it was.
            amount = Integer.parseInt(MessageUtils.setPlaceholderAPI(dynamicAmount));
        }catch (NumberFormatException exp){
            return this;
        }
        if(amount <= 0){
            item.setAmount(1);
        }else {
            item.setAmount(amount);
        }
        return this;
    }

    public ItemBuilder setDamage(int damage){
        // The version checks match the start of the server version string, so "1.21.8" is not
        // taken for "1.8". This branch sets the damage as the stack's durability, clamped at zero,
        // so a damage of -15 is stored as 0.
        if(version.startsWith("1.8") || version.startsWith("1.9") || version.startsWith("1.10") || version.startsWith("1.11") || version.startsWith("1.12")){
            // The cast keeps only the low 16 bits. A damage of 40000 becomes -25536, which is then
            // stored as 0.
            short durability = (short) damage;
            if(durability < 0){
                item.setDurability((short) 0);
            }else {
                item.setDurability(durability);
            }
        }else {
            // On newer servers the damage value is set on the held meta, and only if the meta
            // supports damage.
            if(!(meta instanceof Damageable)){
                return this;
            }
            // The local name hides the field; Damageable here is the meta interface, not the
            // entity one.
            Damageable meta = (Damageable) this.meta;
            // No clamp on this branch: the value is passed to the meta as given.
            meta.setDamage(damage);
        }
        return this;
    }

    public ItemBuilder setUnbreakable(boolean unbreakable){
        if(meta == null){
            return this;
        }
        meta.setUnbreakable(unbreakable);
        return this;
    }

    public ItemBuilder setCustomModelData(Integer customModelData){
        if(meta == null)
            return this;
        // The int from the config is boxed into the Integer parameter.
        meta.setCustomModelData(customModelData);
        return this;
    }

    public ItemBuilder setName(String name){
        if(meta == null)
            return this;
        // The raw string is turned into an Adventure component by MessageUtils before being set as
        // the display name.
        meta.displayName(MessageUtils.getComponent(name));
        return this;
    }

    public ItemBuilder setLore(List<String> rawLore){
        if(meta == null) return this;
        // Each line is converted separately, and the list replaces any lore already on the meta
        // rather than appending to it.
        List<Component> lore = new ArrayList<>();
        for(String line : rawLore){
            lore.add(MessageUtils.getComponent(line));
        }
        meta.lore(lore);
        return this;
    }

    public ItemBuilder addEnchants(List<String> rawEnchants){
        // The list is parsed before the meta check, and malformed lines are already dropped by
        // convertEnchants.
        HashMap<Enchantment,Integer> enchants = convertEnchants(rawEnchants);
        if(meta == null)
            return this;
        for(Enchantment enchant : enchants.keySet()){
            int level = enchants.get(enchant);
            // The true argument lifts the level limit, so a level above the enchantment's usual
            // maximum is kept as listed.
            meta.addEnchant(enchant,level,true);
        }
        return this;
    }

    public ItemBuilder setFlags(List<String> flags){
        if(meta == null){
            return this;
        }
        for (String rawFlag : flags){
            ItemFlag flag;
            try {
                // Names must match an ItemFlag constant exactly; unknown names are skipped one at
                // a time.
                flag = ItemFlag.valueOf(rawFlag);
            }catch (IllegalArgumentException exp){
                continue;
            }
            meta.addItemFlags(flag);
        }
        // Writes the meta to the stack right away as well; getItem will write it again later.
        item.setItemMeta(meta);
        return this;
    }
    public ItemBuilder hideEnchants(boolean value) {
        if(meta == null){
            return this;
        }
        if(value)
            meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        else
            meta.removeItemFlags(ItemFlag.HIDE_ENCHANTS);
        return this;
    }

    public ItemBuilder hideAttributes(boolean value) {
        if(meta == null){
            return this;
        }
        if(value)
            meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        else
            meta.removeItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        return this;
    }

    public ItemBuilder hideEffects(boolean value) {
        if(meta == null){
            return this;
        }
        if(value)
            meta.addItemFlags(ItemFlag.HIDE_ITEM_SPECIFICS);
        else
            meta.removeItemFlags(ItemFlag.HIDE_ITEM_SPECIFICS);
        return this;
    }

    public ItemBuilder hideUnbreakable(boolean value) {
        if(meta == null){
            return this;
        }
        if(value)
            meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
        else
            meta.removeItemFlags(ItemFlag.HIDE_UNBREAKABLE);
        return this;
    }


    public ItemBuilder setBannerPatterns(List<String> rawPatterns) {
        if(!(meta instanceof BannerMeta)){
            return this;
        }
        BannerMeta meta = (BannerMeta) this.meta;

        for(String rawPattern : rawPatterns){
            // Each entry is "COLOR:PATTERN" using DyeColor and PatternType constant names; an
            // entry with another number of parts is skipped.
            String[] raw = rawPattern.split(":");
            if(raw.length != 2) continue;

            DyeColor dyeColor;
            try{
                dyeColor = DyeColor.valueOf(raw[0]);
            }catch (IllegalArgumentException exp){
                continue;
            }

            PatternType patternType;
            try{
                patternType = PatternType.valueOf(raw[1]);
            }catch (IllegalArgumentException exp){
                continue;
            }

            Pattern pattern = new Pattern(dyeColor, patternType);
            // Patterns are appended after any already on the banner, in list order.
            meta.addPattern(pattern);
        }

        return this;
    }

    public ItemBuilder setBaseColor(String rawDyeColor) {
        if(!(meta instanceof BannerMeta)){
            return this;
        }
        BannerMeta meta = (BannerMeta) this.meta;

        DyeColor dyeColor;
        try {
            // A null name throws NullPointerException from valueOf, which is caught together with
            // an unknown name.
            dyeColor = DyeColor.valueOf(rawDyeColor);
        }catch (NullPointerException | IllegalArgumentException exp){
            return this;
        }
        meta.setBaseColor(dyeColor);

        return this;
    }

    public ItemBuilder setPotionEffects(List<String> rawEffects) {
        if(!(meta instanceof PotionMeta)){
            return this;
        }
        PotionMeta meta = (PotionMeta) this.meta;
        for(String rawEffect : rawEffects){

            // Each entry is "TYPE:DURATION:AMPLIFIER". The duration is in ticks and the amplifier
            // counts from zero, so "SPEED:200:1" gives level II for 200 ticks.
            String[] raw = rawEffect.split(":");
            if(raw.length != 3) continue;

            // getByName returns null for an unknown effect name, and that entry is skipped.
            PotionEffectType type = PotionEffectType.getByName(raw[0]);
            if(type == null) continue;

            int duration;
            try {
                duration = Integer.parseInt(raw[1]);
            }catch (NumberFormatException exp){
                continue;
            }
            int amplifier;
            try {
                amplifier = Integer.parseInt(raw[2]);
            }catch (NumberFormatException exp){
                continue;
            }

            PotionEffect effect = new PotionEffect(type,duration,amplifier);
            // The true argument lets this effect replace an existing custom effect of the same
            // type.
            meta.addCustomEffect(effect,true);
        }
        return this;
    }

    public ItemBuilder setEntityType(String rawEntityType) {
        EntityType type;
        try {
            type = EntityType.valueOf(rawEntityType);
        }catch (NullPointerException | IllegalArgumentException exp){
            return this;
        }

        // Any entity type that parses is accepted, but it is only applied when the item's block
        // state is a spawner.
        if(meta instanceof BlockStateMeta){
            BlockStateMeta meta = (BlockStateMeta) this.meta;
            BlockState state = meta.getBlockState();

            if(state instanceof CreatureSpawner){
                CreatureSpawner spawner = (CreatureSpawner) state;
                spawner.setSpawnedType(type);
                // The block state taken from the meta is changed and then written back with
                // setBlockState; the spawner change reaches the meta only through that call.
                meta.setBlockState(state);
            }
        }
        return this;
    }

    public ItemBuilder setRGB(String rawColor) {
        if(rawColor == null) return this;
        // Expects "R,G,B" in decimal, such as "255,0,128". Spaces after the commas, as in "255, 0,
        // 128", make parseInt fail and leave the item unchanged.
        String[] raw = rawColor.split(",");
        if(raw.length != 3) return this;
        Color color;
        try{
            color = Color.fromRGB(Integer.parseInt(raw[0]),Integer.parseInt(raw[1]),Integer.parseInt(raw[2]));
        }catch (NumberFormatException exp){
            return this;
        }
        // The three type checks are independent, so the color goes to whichever of leather armor,
        // firework star or potion meta the item has.
        if(meta instanceof LeatherArmorMeta){
            LeatherArmorMeta meta = (LeatherArmorMeta) this.meta;
            meta.setColor(color);
        }
        if(meta instanceof FireworkEffectMeta){
            FireworkEffectMeta meta = (FireworkEffectMeta) this.meta;
            // Replaces any existing firework effect with a new one that holds only this color.
            FireworkEffect effect = FireworkEffect.builder().withColor(color).build();
            meta.setEffect(effect);
        }
        if(meta instanceof PotionMeta){
            PotionMeta meta = (PotionMeta) this.meta;
            meta.setColor(color);
        }
        return this;
    }

    public ItemBuilder setTexture(String texture){
        if(!(meta instanceof SkullMeta))
            return this;
        SkullMeta meta = (SkullMeta) this.meta;
        // A random id is made on every call, so two skulls built from the same texture get
        // different profile ids. The name is left null.
        final GameProfile profile = new GameProfile(UUID.randomUUID(), null);
        // The texture string is stored as the property value exactly as given, without checks.
        profile.getProperties().put("textures", new Property("textures", texture));
        // the skull meta implementation only exposes its profile setter through reflection
        try {
            final Method mtd = meta.getClass().getDeclaredMethod("setProfile", GameProfile.class);
            mtd.setAccessible(true);
            mtd.invoke(meta, profile);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException ex) {
            // A reflection failure is only printed; the skull keeps its previous profile and the
            // chain continues.
            ex.printStackTrace();
        }
        return this;
    }

    public ItemBuilder setNbtString(String rawNbt){
        if(rawNbt == null) return this;
        // Keys and values split on every colon, so a value containing a colon, as in "key:a:b",
        // has three parts and is skipped.
        String[] raw = rawNbt.split(":");
        if(raw.length != 2) return this;

        // NBT.modify works on the stack, not the held meta, so it runs inside modifyNbt to keep
        // the two in step.
        modifyNbt(() -> NBT.modify(item,nbt -> {
            nbt.setString(raw[0],raw[1]);
        }));

        return this;
    }

    public ItemBuilder setNbtStrings(List<String> rawNbtList){
        // The whole list is written in one modifyNbt pass; each malformed entry is skipped on its
        // own.
        modifyNbt(() -> NBT.modify(item,nbt -> {
            for(String rawNbt : rawNbtList){
                String[] raw = rawNbt.split(":");
                if(raw.length != 2) continue;
                nbt.setString(raw[0],raw[1]);
            }
        }));

        return this;
    }

    public ItemBuilder setNbtInt(String rawNbt){
        if(rawNbt == null) return this;
        String[] raw = rawNbt.split(":");
        if(raw.length != 2) return this;

        int value;
        try{
            // Only whole numbers in int range are accepted; "level:2.5" is skipped.
            value = Integer.parseInt(raw[1]);
        }catch (NumberFormatException exp){
            return this;
        }

        modifyNbt(() -> NBT.modify(item,nbt -> {
            nbt.setInteger(raw[0],value);
        }));

        return this;
    }

    public ItemBuilder setNbtInts(List<String> rawNbtList){
        modifyNbt(() -> NBT.modify(item,nbt -> {
            for(String rawNbt : rawNbtList){
                String[] raw = rawNbt.split(":");
                if(raw.length != 2) continue;
                int value;
                try{
                    value = Integer.parseInt(raw[1]);
                }catch (NumberFormatException exp){
                    continue;
                }
                nbt.setInteger(raw[0],value);
            }
        }));

        return this;
    }

    public ItemBuilder setNbtBoolean(String rawNbt){
        if(rawNbt == null) return this;
        String[] raw = rawNbt.split(":");
        if(raw.length != 2) return this;

        boolean value;
        try{
            // parseBoolean gives true only for "true" in any letter case; any other text, such as
            // "yes", stores false.
            value = Boolean.parseBoolean(raw[1]);
        }catch (NumberFormatException exp){
            return this;
        }
        modifyNbt(() -> NBT.modify(item,nbt -> {
            nbt.setBoolean(raw[0],value);
        }));

        return this;
    }

    public ItemBuilder setNbtBooleans(List<String> rawNbtList){
        modifyNbt(() -> NBT.modify(item,nbt -> {
            for(String rawNbt : rawNbtList){
                String[] raw = rawNbt.split(":");
                if(raw.length != 2) continue;
                boolean value;
                // Same rule as setNbtBoolean: any value other than "true" in some letter case
                // stores false.
                value = Boolean.parseBoolean(raw[1]);
                nbt.setBoolean(raw[0],value);
            }
        }));

        return this;
    }

    public ItemBuilder setNbtDouble(String rawNbt){
        if(rawNbt == null) return this;
        String[] raw = rawNbt.split(":");
        if(raw.length != 2) return this;

        double value;
        try{
            // Accepts any text that Double.parseDouble takes, such as "0.25" or "1e3".
            value = Double.parseDouble(raw[1]);
        }catch (NumberFormatException exp){
            return this;
        }
        modifyNbt(() -> NBT.modify(item,nbt -> {
            nbt.setDouble(raw[0],value);
        }));

        return this;
    }

    public ItemBuilder setNbtDoubles(List<String> rawNbtList){
        modifyNbt(() -> NBT.modify(item,nbt -> {
            for(String rawNbt : rawNbtList){
                String[] raw = rawNbt.split(":");
                if(raw.length != 2) continue;
                double value;
                try{
                    value = Double.parseDouble(raw[1]);
                }catch (NumberFormatException exp){
                    continue;
                }
                nbt.setDouble(raw[0],value);
            }
        }));

        return this;
    }

    public ItemBuilder setNbtFloat(String rawNbt){
        if(rawNbt == null) return this;
        String[] raw = rawNbt.split(":");
        if(raw.length != 2) return this;

        float value;
        try{
            // Values are parsed as float, so "0.1" is stored as the nearest float rather than an
            // exact decimal.
            value = Float.parseFloat(raw[1]);
        }catch (NumberFormatException exp){
            return this;
        }
        modifyNbt(() -> NBT.modify(item,nbt -> {
            nbt.setFloat(raw[0],value);
        }));

        return this;
    }

    public ItemBuilder setNbtFloats(List<String> rawNbtList){
        modifyNbt(() -> NBT.modify(item,nbt -> {
            for(String rawNbt : rawNbtList){
                String[] raw = rawNbt.split(":");
                if(raw.length != 2) continue;
                float value;
                try{
                    value = Float.parseFloat(raw[1]);
                }catch (NumberFormatException exp){
                    continue;
                }
                nbt.setFloat(raw[0],value);
            }
        }));

        return this;
    }

    public ItemBuilder setNbtLong(String rawNbt){
        if(rawNbt == null) return this;
        String[] raw = rawNbt.split(":");
        if(raw.length != 2) return this;

        long value;
        try{
            // A value outside the long range fails to parse, and the entry is skipped.
            value = Long.parseLong(raw[1]);
        }catch (NumberFormatException exp){
            return this;
        }
        modifyNbt(() -> NBT.modify(item,nbt -> {
            nbt.setLong(raw[0],value);
        }));

        return this;
    }

    public ItemBuilder setNbtLongs(List<String> rawNbtList){
        modifyNbt(() -> NBT.modify(item,nbt -> {
            for(String rawNbt : rawNbtList){
                String[] raw = rawNbt.split(":");
                if(raw.length != 2) continue;
                long value;
                try{
                    value = Long.parseLong(raw[1]);
                }catch (NumberFormatException exp){
                    continue;
                }
                nbt.setLong(raw[0],value);
            }
        }));

        return this;
    }

    public ItemBuilder setNbtShort(String rawNbt){
        if(rawNbt == null) return this;
        String[] raw = rawNbt.split(":");
        if(raw.length != 2) return this;

        short value;
        try{
            // Shorts hold -32768 to 32767, so "key:40000" fails to parse and nothing is written.
            value = Short.parseShort(raw[1]);
        }catch (NumberFormatException exp){
            return this;
        }
        modifyNbt(() -> NBT.modify(item,nbt -> {
            nbt.setShort(raw[0],value);
        }));

        return this;
    }

    public ItemBuilder setNbtShorts(List<String> rawNbtList){
        modifyNbt(() -> NBT.modify(item,nbt -> {
            for(String rawNbt : rawNbtList){
                String[] raw = rawNbt.split(":");
                if(raw.length != 2) continue;
                short value;
                try{
                    value = Short.parseShort(raw[1]);
                }catch (NumberFormatException exp){
                    continue;
                }
                nbt.setShort(raw[0],value);
            }
        }));

        return this;
    }

    public ItemBuilder setNbtByte(String rawNbt){
        if(rawNbt == null) return this;
        String[] raw = rawNbt.split(":");
        if(raw.length != 2) return this;

        byte value;
        try{
            // Bytes hold -128 to 127, so "key:200" is skipped rather than wrapped.
            value = Byte.parseByte(raw[1]);
        }catch (NumberFormatException exp){
            return this;
        }
        modifyNbt(() -> NBT.modify(item,nbt -> {
            nbt.setByte(raw[0],value);
        }));

        return this;
    }

    public ItemBuilder setNbtBytes(List<String> rawNbtList){
        modifyNbt(() -> NBT.modify(item,nbt -> {
            for(String rawNbt : rawNbtList){
                String[] raw = rawNbt.split(":");
                if(raw.length != 2) continue;
                byte value;
                try{
                    // Same range rule as setNbtByte; each out-of-range entry is skipped without
                    // affecting the others.
                    value = Byte.parseByte(raw[1]);
                }catch (NumberFormatException exp){
                    continue;
                }
                nbt.setByte(raw[0],value);
            }
        }));

        return this;
    }


    /**
     * Each line is "NAME:LEVEL". Lines of another form, a level that is not a whole number, and
     * names that XEnchantment doesn't know or that map to no enchantment on this server are
     * skipped. A repeated enchant keeps the last level listed.
     */
    private HashMap<Enchantment,Integer> convertEnchants(List<String> enchants){
        HashMap<Enchantment,Integer> enchantments = new HashMap<>();
        for(String line : enchants){
            String[] raw = line.split(":");
            if(raw.length != 2) continue;

            Enchantment enchant;
            try{
                // valueOf needs the exact XEnchantment constant name; an unknown name throws and
                // that line is skipped.
                enchant = XEnchantment.valueOf(raw[0]).getEnchant();
            }catch (IllegalArgumentException exp){
                continue;
            }

            if(enchant == null) continue;

            int level;
            try{
                // Any integer passes, so a negative level such as -1 is kept and handed to
                // addEnchant.
                level = Integer.parseInt(raw[1]);
            }catch (NumberFormatException exp){
                continue;
            }
            enchantments.put(enchant,level);
        }
        return enchantments;
    }

    /**
     * Puts the held meta on the stack, runs the NBT change on the stack and reads the meta back, so
     * getItem() keeps the new tags.
     */
    private void modifyNbt(Runnable change){
        // Without this write, meta edits not yet applied would be lost when the meta is read back
        // after the change.
        item.setItemMeta(meta);
        change.run();
        meta = item.getItemMeta();
    }

    public ItemStack getItem(){
        // Returns the builder's own stack, not a copy; more setter calls followed by another
        // getItem change the stack already returned.
        item.setItemMeta(meta);
        return item;
    }
}
