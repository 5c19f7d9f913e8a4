package com.rendarix.mortiscore.items;

import com.google.common.collect.Multimap;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.utils.MessageUtils;

import de.tr7zw.changeme.nbtapi.NBT;
import de.tr7zw.changeme.nbtapi.NBTItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import me.clip.placeholderapi.PlaceholderAPI;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextReplacementConfig;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.OfflinePlayer;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.block.banner.Pattern;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.EquipmentSlot;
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
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.potion.PotionEffect;
import org.intellij.lang.annotations.RegExp;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unused")
public class ItemEditor {
    /**
     * Every setter reads the meta with getItemMeta, which hands back a copy, and then writes it
     * back with setItemMeta. A change made to the meta without that final write is lost.
     */
    private final MortisCore core = MortisCore.getInstance();

    /**
     * Whether PlaceholderAPI is present is read once at construction. A change after this editor
     * was created is not seen by the instance methods.
     */
    private final boolean placeholderAPI = core.hasPlaceholderAPI();
    private final String version;
    private final ItemStack item;

    public ItemEditor(ItemStack item){
        // The server version string is captured once. Each version-gated method compares its start
        // with String.startsWith, so "1.21.8" is not taken for "1.8".
        this.version = core.getVersion();
        this.item = item;
    }

    /**
     * Sets the itemstack material.
     * @param material Material.
     * @return ItemEditor.
     */
    public ItemEditor setMaterial(@NotNull Material material){
        this.item.setType(material);
        return this;
    }

    /**
     * Gets the itemstack material.
     * @return Material.
     */
    public Material getMaterial(){
        return this.item.getType();
    }

    /**
     * Sets the itemstack amount.
     * @param amount Amount.
     * @return ItemEditor.
     */
    public ItemEditor setAmount(int amount){
        // Non-positive amounts become 1. For example, 0 or -5 both give a stack of 1.
        if(amount <= 0){
            this.item.setAmount(1);
        }else{
            this.item.setAmount(amount);
        }
        return this;
    }

    /**
     * Returns or gets the itemstack amount.
     * @return The amount of the ItemStack
     */
    public int getAmount(){
        return this.item.getAmount();
    }


    /**
     * Sets the itemstack durability/damage.
     * @param damage Durability.
     */
    public void setDamage(int damage){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return;
        // When the version string starts with one of these, the damage is set as the stack's short
        // durability, clamped at 0. Otherwise the value goes through the Damageable meta.
        if(version.startsWith("1.8") || version.startsWith("1.9") || version.startsWith("1.10") || version.startsWith("1.11") || version.startsWith("1.12")){
            short durability = (short) damage;
            if(durability < 0)
                this.item.setDurability((short) 0);
            else
                this.item.setDurability(durability);
        }else{
            // For a meta that is not Damageable, nothing is written.
            if(!(meta instanceof Damageable)) return;
            Damageable damageable = (Damageable) meta;
            damageable.setDamage(damage);
        }
        this.item.setItemMeta(meta);
    }

    /**
     * Returns or gets the durability/damage.
     * @return The damage of the ItemStack.
     */
    public int getDamage(){
        ItemMeta meta = this.item.getItemMeta();
        // Returns 0 both when there is no meta and when the meta is not Damageable.
        if(meta == null) return 0;
        if(version.startsWith("1.8") || version.startsWith("1.9") || version.startsWith("1.10") || version.startsWith("1.11") || version.startsWith("1.12")){
            return this.item.getDurability();
        }else{
            if(!(meta instanceof Damageable)) return 0;
            Damageable damageable = (Damageable) meta;
            return damageable.getDamage();
        }
    }

    public ItemEditor setUnbreakable(boolean unbreakable) {
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return this;
        // For version strings matched here, the call does nothing and leaves the flag as it was.
        if(version.startsWith("1.8") || version.startsWith("1.9") || version.startsWith("1.10")) {
            return this;
        }
        meta.setUnbreakable(unbreakable);

        item.setItemMeta(meta);
        return this;
    }

    public boolean isUnbreakable() {
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return false;
        // For the same version strings that setUnbreakable skips, this always reports false.
        if(version.startsWith("1.8") || version.startsWith("1.9") || version.startsWith("1.10")) {
            return false;
        }
        return meta.isUnbreakable();
    }

    public ItemEditor setCustomModelData(Integer customModelData) {
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return this;
        // For version strings matched here, custom model data is neither set nor read.
        if(version.startsWith("1.8") || version.startsWith("1.9") || version.startsWith("1.10") || version.startsWith("1.11") || version.startsWith("1.12") || version.startsWith("1.13")) {
            return this;
        }
        meta.setCustomModelData(customModelData);

        item.setItemMeta(meta);
        return this;
    }

    public Integer getCustomModelData() {
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return null;
        if(version.startsWith("1.8") || version.startsWith("1.9") || version.startsWith("1.10") || version.startsWith("1.11") || version.startsWith("1.12") || version.startsWith("1.13")) {
            return null;
        }
        return meta.getCustomModelData();
    }

    /**
     * Sets the name of the ItemStack.
     * @param name String for the name.
     * @return ItemEditor.
     */
    public ItemEditor setName(Component name){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return this;
        meta.displayName(name);
        this.item.setItemMeta(meta);
        return this;
    }
    /**
     * The string is turned into a Component by MessageUtils.getComponent before it is stored.
     */
    public ItemEditor setName(String name){
        setName(MessageUtils.getComponent(name));
        return this;
    }

    /**
     * Returns or gets the displayname of the item.
     * @return The displayname.
     */
    public String getName(){
        ItemMeta meta = this.item.getItemMeta();
        // Returns null when there is no meta. Otherwise the display name goes through
        // MessageUtils.color.
        if(meta == null) return null;
        return MessageUtils.color(meta.displayName());
    }

    public Component name(){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return null;
        return meta.displayName();
    }

    /**
     * Sets the lore of the ItemStack.
     * @param lore String(s) for the lore. Also accepts List.
     * @return ItemEditor.
     */
    public ItemEditor setLore(String... lore){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return this;
        List<Component> lines = new ArrayList<>();
        // This replaces the whole lore. An empty argument list leaves an empty lore.
        for(String line : lore)
            lines.add(MessageUtils.getComponent(line));
        meta.lore(lines);
        this.item.setItemMeta(meta);
        return this;
    }
    public ItemEditor setLore(@NotNull Collection<String> lore){
        setLore(lore.toArray(new String[0]));
        return this;
    }
    public ItemEditor setLore(List<? extends Component> lore){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return this;
        meta.lore(lore);
        this.item.setItemMeta(meta);
        return this;
    }

    /**
     * Adds a line to the ItemStack.
     * @param lines String(s) for the lines. Also accepts List.
     * @return ItemEditor.
     */
    public ItemEditor addLore(String... lines){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return this;
        List<Component> lore = meta.lore();
        // When there is no lore yet, a new list is started. The new lines always go after any
        // existing ones.
        if(lore == null || lore.size() == 0) lore = new ArrayList<>();
        for(String line : lines)
            lore.add(MessageUtils.getComponent(line));
        meta.lore(lore);
        this.item.setItemMeta(meta);
        return this;
    }
    public ItemEditor addLore(@NotNull Collection<String> lines){
        addLore(lines.toArray(new String[0]));
        return this;
    }

    /**
     * Removes a String line from the ItemStack.
     * @param lines String(s) for the lines. Also accepts List.
     * @return ItemEditor.
     */
    public ItemEditor removeLore(String... lines){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return this;
        List<Component> lore = meta.lore();
        if(lore == null || lore.size() == 0) return this;
        for(String line : lines)
            lore.remove(MessageUtils.getComponent(line));
        meta.lore(lore);
        this.item.setItemMeta(meta);
        return this;
    }
    public ItemEditor removeLore(@NotNull Collection<String> lines){
        removeLore(lines.toArray(new String[0]));
        return this;
    }

    /**
     * Removes a String line from the ItemStack.
     * @param line int for the position of the line.
     * @return ItemEditor.
     */
    public ItemEditor removeLore(int line){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return this;
        List<Component> lore = meta.lore();
        if(lore == null || lore.size() == 0) return this;
        // The index is zero-based and counts from the first lore line.
        lore.remove(line);
        meta.lore(lore);
        this.item.setItemMeta(meta);
        return this;
    }

    /**
     * Returns or gets the lore.
     * @return The lore as a List.
     */
    public List<String> getLore(){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return null;
        List<Component> lore = meta.lore();
        // Returns null when the item has no lore, as opposed to an empty list.
        if(lore == null) return null;
        List<String> lines = new ArrayList<>();
        for(Component component : lore)
            lines.add(MessageUtils.color(component));
        return lines;
    }

    public List<Component> lore(){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return null;
        return meta.lore();
    }

    /**
     * Adds an enchantment to the ItemStack.
     * @param enchantments Enchantments
     * @return ItemEditor.
     */
    public ItemEditor addEnchants(@NotNull Map<Enchantment, Integer> enchantments){
        for(Enchantment enchant : enchantments.keySet()){
            int level = enchantments.get(enchant);
            // Each entry goes through addEnchant, so the meta is read and written once per
            // enchantment.
            addEnchant(enchant, level);
        }
        return this;
    }

    /**
     * Adds an enchantment to the ItemStack.
     * @param enchantment Enchantment
     * @param level Level of the enchantment
     * @return ItemEditor.
     */
    public ItemEditor addEnchant(Enchantment enchantment, int level){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return this;
        // Passing true lets levels above the enchantment's normal maximum be stored.
        meta.addEnchant(enchantment, level, true);
        this.item.setItemMeta(meta);
        return this;
    }

    /**
     * Removes an enchantment from the ItemStack.
     * @param enchantments Enchantments
     * @return ItemEditor.
     */
    public ItemEditor removeEnchants(Enchantment... enchantments){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return this;
        for(Enchantment enchantment : enchantments)
            meta.removeEnchant(enchantment);
        this.item.setItemMeta(meta);
        return this;
    }
    public ItemEditor removeEnchants(@NotNull Collection<Enchantment> enchantments){
        removeEnchants(enchantments.toArray(new Enchantment[0]));
        return this;
    }

    /**
     * Adds unsafe enchantments to the ItemStack.
     * @param enchantments Enchantments
     * @return ItemEditor.
     */
    public ItemEditor addUnsafeEnchants(Map<Enchantment, Integer> enchantments){
        this.item.addUnsafeEnchantments(enchantments);
        return this;
    }

    /**
     * Adds an unsafe enchantment to the ItemStack.
     * @param enchantment Enchantment
     * @param level Level of the enchantment.
     * @return ItemEditor.
     */
    public ItemEditor addUnsafeEnchant(Enchantment enchantment, int level){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return this;
        // The meta is fetched only for the null check. The enchantment is added straight to the
        // stack, so no meta write-back is needed.
        this.item.addUnsafeEnchantment(enchantment, level);
        return this;
    }

    /**
     * Returns or gets the added enchantments.
     * @return The enchantments as a Map.
     */
    public Map<Enchantment, Integer> getEnchants(){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return null;
        return meta.getEnchants();
    }

    /**
     * Returns or gets added level of the enchant.
     * @param enchantment Enchantment.
     * @return The level of the enchant. 0 if there is no level.
     */
    public Integer getEnchantLevel(Enchantment enchantment){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return null;
        // Returns null when there is no meta, and 0 when the enchantment is absent.
        return meta.getEnchantLevel(enchantment);
    }

    /**
     * Adds a flag to the ItemStack.
     * @param flags Flags
     * @return ItemEditor.
     */
    public ItemEditor addFlags(ItemFlag... flags){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return this;
        meta.addItemFlags(flags);
        this.item.setItemMeta(meta);
        return this;
    }
    public ItemEditor addFlags(@NotNull Collection<ItemFlag> flags){
        addFlags(flags.toArray(new ItemFlag[0]));
        return this;
    }

    /**
     * Removes a flag from the ItemStack.
     * @param flags Flags
     * @return ItemEditor.
     */
    public ItemEditor removeFlags(ItemFlag... flags){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return this;
        meta.removeItemFlags(flags);
        this.item.setItemMeta(meta);
        return this;
    }
    public ItemEditor removeFlags(@NotNull Collection<ItemFlag> flags){
        removeFlags(flags.toArray(new ItemFlag[0]));
        return this;
    }

    /**
     * Returns or gets the flags on the ItemStack.
     * @return The flags as a Set.
     */
    public Set<ItemFlag> getFlags(){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return null;
        return meta.getItemFlags();
    }

    /**
     * Has the following flag on the ItemStack.
     * @param flags Flags
     * @return True if has. False if doesnt.
     */
    public Boolean hasFlags(ItemFlag... flags){
        ItemMeta meta = this.item.getItemMeta();
        // Returns null when there is no meta. Otherwise it returns true only if every given flag
        // is present, so an empty argument list gives true.
        if(meta == null) return null;
        for(ItemFlag flag : flags)
            if(!meta.hasItemFlag(flag)) return false;
        return true;
    }
    public Boolean hasFlags(@NotNull Collection<ItemFlag> flags){
        return hasFlags(flags.toArray(new ItemFlag[0]));
    }

    /**
     * Adds attributeModifiers to the ItemStack.
     * @param attribute Attribute.
     * @param modifier AttributeModifier.
     * @return ItemEditor.
     */
    public ItemEditor addAttributeModifier(Attribute attribute, AttributeModifier modifier){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return this;
        meta.addAttributeModifier(attribute, modifier);
        this.item.setItemMeta(meta);
        return this;
    }

    /**
     * Checks whether the ItemStack has attributeModifiers.
     * @return True if it has. Null if there is no meta.
     */
    public Boolean hasAttributeModifiers(){
        ItemMeta meta = this.item.getItemMeta();
        // Returns null when there is no meta.
        if(meta == null) return null;
        return meta.hasAttributeModifiers();
    }
    public Collection<AttributeModifier> getAttributeModifiers(Attribute attribute){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return null;
        return meta.getAttributeModifiers(attribute);
    }
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return null;
        return meta.getAttributeModifiers(slot);
    }
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return null;
        return meta.getAttributeModifiers();
    }

    /**
     * Removes an attribute from the ItemStack.
     * @param slot Equipmentslot.
     * @return ItemEditor.
     */
    public ItemEditor removeAttributeModifier(EquipmentSlot slot){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return this;
        meta.removeAttributeModifier(slot);
        this.item.setItemMeta(meta);
        return this;
    }
    public ItemEditor removeAttributeModifier(Attribute attribute){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return this;
        meta.removeAttributeModifier(attribute);
        this.item.setItemMeta(meta);
        return this;
    }
    public ItemEditor removeAttributeModifier(Attribute attribute, AttributeModifier modifier){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return this;
        meta.removeAttributeModifier(attribute, modifier);
        this.item.setItemMeta(meta);
        return this;
    }

    /**
     * Adds the patterns to the banner.
     * @param patterns Pattern.
     * @return ItemEditor.
     */
    public ItemEditor setBannerPatterns(Pattern... patterns){
        ItemMeta meta = this.item.getItemMeta();
        if(!(meta instanceof BannerMeta)) return this;
        BannerMeta bannerMeta = (BannerMeta) meta;
        // Patterns are appended after any patterns already on the banner. Existing ones are not
        // cleared.
        for(Pattern pattern : patterns)
            bannerMeta.addPattern(pattern);
        this.item.setItemMeta(bannerMeta);
        return this;
    }
    public ItemEditor setBannerPatterns(@NotNull Collection<Pattern> patterns){
        setBannerPatterns(patterns.toArray(new Pattern[0]));
        return this;
    }

    /**
     * Returns or gets the banner patterns on the banner.
     * @return The patterns as List.
     */
    public List<Pattern> getBannerPatterns(){
        ItemMeta meta = this.item.getItemMeta();
        if(!(meta instanceof BannerMeta)) return null;
        BannerMeta bannerMeta = (BannerMeta) meta;
        return bannerMeta.getPatterns();
    }

    /**
     * Sets the base color.
     * @param dyeColor DyeColor.
     * @return ItemEditor.
     */
    public ItemEditor setBaseColor(DyeColor dyeColor){
        ItemMeta meta = this.item.getItemMeta();
        if(!(meta instanceof BannerMeta)) return this;
        BannerMeta bannerMeta = (BannerMeta) meta;
        bannerMeta.setBaseColor(dyeColor);
        this.item.setItemMeta(bannerMeta);
        return this;
    }

    /**
     * Returns or gets the base color.
     * @return DyeColor.
     */
    public DyeColor getBaseColor(){
        ItemMeta meta = this.item.getItemMeta();
        if(!(meta instanceof BannerMeta)) return null;
        BannerMeta bannerMeta = (BannerMeta) meta;
        return bannerMeta.getBaseColor();
    }

    /**
     * Adds potioneffect on potions.
     * @param potionEffects PotionEffect
     * @return ItemEditor.
     */
    public ItemEditor setPotionEffects(PotionEffect... potionEffects){
        ItemMeta meta = this.item.getItemMeta();
        if(!(meta instanceof PotionMeta)) return this;
        PotionMeta potionMeta = (PotionMeta) meta;
        for(PotionEffect potionEffect : potionEffects)
            potionMeta.addCustomEffect(potionEffect, true);
        this.item.setItemMeta(potionMeta);
        return this;
    }
    public ItemEditor setPotionEffects(@NotNull Collection<PotionEffect> potionEffects){
        setPotionEffects(potionEffects.toArray(new PotionEffect[0]));
        return this;
    }

    /**
     * Returns or gets the potioneffects on a potion.
     * @return PotionEffect as List.
     */
    public List<PotionEffect> getPotionEffects(){
        ItemMeta meta = this.item.getItemMeta();
        if(!(meta instanceof PotionMeta)) return null;
        PotionMeta potionMeta = (PotionMeta) meta;
        return potionMeta.getCustomEffects();
    }

    /**
     * Sets the entity type on a spawner.
     * @param type EntityType.
     * @return ItemEditor.
     */
    public ItemEditor setEntityType(EntityType type){
        ItemMeta meta = this.item.getItemMeta();
        // Items whose meta is not a BlockStateMeta holding a CreatureSpawner are left unchanged.
        if(meta instanceof BlockStateMeta){
            BlockStateMeta blockStateMeta = (BlockStateMeta) meta;
            // getBlockState returns a copy, so the edited state must be put back with
            // setBlockState and the meta written to the item. Without both steps the spawner keeps
            // its old type.
            BlockState state = blockStateMeta.getBlockState();
            if(state instanceof CreatureSpawner){
                CreatureSpawner spawner = (CreatureSpawner) state;
                spawner.setSpawnedType(type);
                blockStateMeta.setBlockState(state);
                this.item.setItemMeta(blockStateMeta);
            }
        }
        return this;
    }

    /**
     * Returns or gets the entitytype on a spawner.
     * @return EntityType.
     */
    public EntityType getEntityType(){
        ItemMeta meta = this.item.getItemMeta();
        if(meta instanceof BlockStateMeta){
            BlockStateMeta blockStateMeta = (BlockStateMeta) meta;
            BlockState state = blockStateMeta.getBlockState();
            if(state instanceof CreatureSpawner){
                CreatureSpawner spawner = (CreatureSpawner) state;
                return spawner.getSpawnedType();
            }
        }
        return null;
    }

    /**
     * Sets the color on Leather items, firework effects and potions.
     * @param color Color.
     * @return ItemEditor.
     */
    public ItemEditor setColor(Color color){
        ItemMeta meta = this.item.getItemMeta();
        // These checks are independent, so any meta matching more than one type gets the color in
        // each.
        if(meta instanceof LeatherArmorMeta){
            LeatherArmorMeta leatherArmorMeta = (LeatherArmorMeta) meta;
            leatherArmorMeta.setColor(color);
            this.item.setItemMeta(leatherArmorMeta);
        }
        if(meta instanceof FireworkEffectMeta){
            FireworkEffectMeta fireworkEffectMeta = (FireworkEffectMeta) meta;
            // The firework effect is replaced by a new one holding only this color. Any earlier
            // colors and settings are dropped.
            FireworkEffect effect = FireworkEffect.builder().withColor(color).build();
            fireworkEffectMeta.setEffect(effect);
            this.item.setItemMeta(fireworkEffectMeta);
        }
        if(meta instanceof PotionMeta){
            PotionMeta potionMeta = (PotionMeta) meta;
            potionMeta.setColor(color);
            this.item.setItemMeta(potionMeta);
        }
        return this;
    }

    /**
     * Returns or gets the color on Leather items and potions.
     * @return Color.
     */
    public Color getColor(){
        ItemMeta meta = this.item.getItemMeta();
        // Only leather and potion metas are read here. A firework effect's colors are read through
        // getColors.
        if(meta instanceof LeatherArmorMeta){
            LeatherArmorMeta leatherArmorMeta = (LeatherArmorMeta) meta;
            return leatherArmorMeta.getColor();
        }
        if(meta instanceof PotionMeta){
            PotionMeta potionMeta = (PotionMeta) meta;
            return potionMeta.getColor();
        }
        return null;
    }

    /**
     * Sets the colors on fireworkeffect.
     * @param colors Colors.
     * @return ItemEditor.
     */
    public ItemEditor setColors(Color... colors){
        ItemMeta meta = this.item.getItemMeta();
        if(meta instanceof FireworkEffectMeta){
            FireworkEffectMeta fireworkEffectMeta = (FireworkEffectMeta) meta;
            // The whole effect is rebuilt from the given colors, so earlier colors and settings
            // are lost.
            FireworkEffect effect = FireworkEffect.builder().withColor(colors).build();
            fireworkEffectMeta.setEffect(effect);
            this.item.setItemMeta(fireworkEffectMeta);
        }
        return this;
    }
    public ItemEditor setColors(@NotNull Collection<Color> colors){
        setColors(colors.toArray(new Color[0]));
        return this;
    }

    /**
     * Returns or gets colors on FireworkEffect.
     * @return Colors.
     */
    public List<Color> getColors(){
        ItemMeta meta = this.item.getItemMeta();
        if(meta instanceof FireworkEffectMeta){
            FireworkEffectMeta fireworkEffectMeta = (FireworkEffectMeta) meta;
            FireworkEffect fireworkEffect = fireworkEffectMeta.getEffect();
            // Returns null when the meta holds no effect yet.
            if(fireworkEffect == null) return null;
            return fireworkEffect.getColors();
        }
        return null;
    }

    /**
     * Sets the basic head of an ItemStack.
     * @param player OfflinePlayer.
     * @return ItemEditor.
     */
    public ItemEditor setPlayerHead(OfflinePlayer player){
        ItemMeta meta = this.item.getItemMeta();
        // Metas that are not SkullMeta are skipped without change.
        if(!(meta instanceof SkullMeta)) return this;
        SkullMeta skullMeta = (SkullMeta) meta;
        skullMeta.setOwningPlayer(player);
        this.item.setItemMeta(meta);
        return this;
    }

    /**
     * Sets the head with a specific texture.
     * @param head String(base64).
     * @return ItemEditor.
     */
    private ItemEditor setHead(String head){
        // A meta that is not a SkullMeta, including a null meta, returns early and leaves the item
        // unchanged.
        ItemMeta meta = this.item.getItemMeta();
        if(!(meta instanceof SkullMeta)) return this;
        SkullMeta skullMeta = (SkullMeta) meta;
        // Each call makes a fresh random UUID for the profile, so two heads built from the same
        // texture carry different profile ids. Only the "textures" property is set.
        GameProfile profile = new GameProfile(UUID.randomUUID(), null);
        profile.getProperties().put("textures", new Property("textures", head));
        Field profileField;
        try {
            // The texture is planted by reflection into a field named "profile" on the meta's
            // runtime class. getDeclaredField looks only at that class and not its superclasses,
            // so a meta class without such a field prints the error and leaves the item unchanged.
            profileField = skullMeta.getClass().getDeclaredField("profile");
            profileField.setAccessible(true);
            profileField.set(skullMeta, profile);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException exp) {
            exp.printStackTrace();
            return this;
        }

        this.item.setItemMeta(meta);
        return this;
    }

    /**
     * Sets the head with a specific texture.
     * @param headBase String(texture url).
     * @return ItemEditor.
     */
    public ItemEditor setBaseHead(String headBase){
        // The texture URL is wrapped in a JSON object of the form
        // {"textures":{"SKIN":{"url":"<headBase>"}}}, and that text is Base64 encoded before it is
        // handed to setHead. A bare URL is expected here. An already encoded value belongs in
        // setHeadTexture.
        String head = Base64.getEncoder().encodeToString(("{\"textures\":{\"SKIN\":{\"url\":\""+ headBase+"\"}}}").getBytes());
        if(head == null) return this;
        return setHead(head);
    }

    /**
     * Sets the head with a specific texture.
     * @param headTexture String(value).
     * @return ItemEditor.
     */
    public ItemEditor setHeadTexture(String headTexture){
        // The string is used as the Base64 "textures" property value with no further encoding.
        return setHead(headTexture);
    }

    private void setHdbHead(String headId){
        ItemMeta meta = this.item.getItemMeta();
        if(!(meta instanceof SkullMeta)) return;
        SkullMeta skullMeta = (SkullMeta) meta;
        skullMeta.setOwner(headId);
        this.item.setItemMeta(meta);
    }

    /**
     * Sets a String in the PersistantDataContainer.
     * @param key NamespaceKey.
     * @param value String.
     */
    public void setPersistentString(@NotNull NamespacedKey key, String value){
        // A null value removes the key instead of storing anything. The same rule holds for every
        // setPersistent method.
        if(value == null){
            removePersistent(key);
            return;
        }
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return;
        meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, value);
        this.item.setItemMeta(meta);
    }

    /**
     * Returns or gets the String in the PersistantDataContainer.
     * @param key NamespacedKey
     * @return String from PersistenDataContainer. Can return null.
     */
    public String getPersistentString(@NotNull NamespacedKey key){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return null;
        return meta.getPersistentDataContainer().get(key, PersistentDataType.STRING);
    }

    /**
     * Sets a Byte in the PersistantDataContainer.
     * @param key NamespacedKey
     * @param value Byte
     */
    public void setPersistentByte(@NotNull NamespacedKey key, Byte value){
        if(value == null){
            removePersistent(key);
            return;
        }
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return;
        meta.getPersistentDataContainer().set(key, PersistentDataType.BYTE, value);
        this.item.setItemMeta(meta);
    }

    /**
     * Returns or gets the Byte in the PersistantDataContainer.
     * @param key NamespacedKey
     * @return Byte from PersistenDataContainer. Can return null.
     */
    public Byte getPersistentByte(@NotNull NamespacedKey key) {
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return null;
        return meta.getPersistentDataContainer().get(key, PersistentDataType.BYTE);
    }

    /**
     * Sets a Short in the PersistantDataContainer.
     * @param key NamespaceKey.
     * @param value Short
     */
    public void setPersistentShort(@NotNull NamespacedKey key, Short value){
        if(value == null){
            removePersistent(key);
            return;
        }
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return;
        meta.getPersistentDataContainer().set(key, PersistentDataType.SHORT, value);
        this.item.setItemMeta(meta);
    }

    /**
     * Returns or gets the Short in the PersistantDataContainer.
     * @param key NamespacedKey.
     * @return Short. Can return null.
     */
    public Short getPersistentShort(@NotNull NamespacedKey key){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return null;
        return meta.getPersistentDataContainer().get(key, PersistentDataType.SHORT);
    }

    /**
     * Sets a Integer in the PersistantDataContainer.
     * @param key NamespacedKey.
     * @param value Integer.
     */
    public void setPersistentInteger(@NotNull NamespacedKey key, Integer value){
        if(value == null){
            removePersistent(key);
            return;
        }
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return;
        meta.getPersistentDataContainer().set(key, PersistentDataType.INTEGER, value);
        this.item.setItemMeta(meta);
    }

    /**
     * Returns or gets the Integer in the PersistantDataContainer.
     * @param key NamespacedKey.
     * @return Integer. Can return null.
     */
    public Integer getPersistentInteger(@NotNull NamespacedKey key){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return null;
        return meta.getPersistentDataContainer().get(key, PersistentDataType.INTEGER);
    }

    /**
     * Sets a Long in the PersistantDataContainer.
     * @param key NamespacedKey.
     * @param value Long.
     */
    public void setPersistentLong(@NotNull NamespacedKey key, Long value){
        if(value == null){
            removePersistent(key);
            return;
        }
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return;
        meta.getPersistentDataContainer().set(key, PersistentDataType.LONG, value);
        this.item.setItemMeta(meta);
    }

    /**
     * Returns or gets the Long in the PersistantDataContainer.
     * @param key NamespacedKey.
     * @return Long. Can return null.
     */
    public Long getPersistentLong(@NotNull NamespacedKey key){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return null;
        return meta.getPersistentDataContainer().get(key, PersistentDataType.LONG);
    }

    /**
     * Sets a Float in the PersistantDataContainer.
     * @param key NamespacedKey.
     * @param value Float.
     */
    public void setPersistentFloat(@NotNull NamespacedKey key, Float value){
        if(value == null){
            removePersistent(key);
            return;
        }
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return;
        meta.getPersistentDataContainer().set(key, PersistentDataType.FLOAT, value);
        this.item.setItemMeta(meta);
    }

    /**
     * Returns or gets the Float in the PersistantDataContainer.
     * @param key NamespacedKey.
     * @return Float. Can return null.
     */
    public Float getPersistentFloat(@NotNull NamespacedKey key){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return null;
        return meta.getPersistentDataContainer().get(key, PersistentDataType.FLOAT);
    }

    /**
     * Sets a Double in the PersistantDataContainer.
     * @param key NamespacedKey.
     * @param value Double.
     */
    public void setPersistentDouble(@NotNull NamespacedKey key, Double value){
        if(value == null){
            removePersistent(key);
            return;
        }
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return;
        meta.getPersistentDataContainer().set(key, PersistentDataType.DOUBLE, value);
        this.item.setItemMeta(meta);
    }

    /**
     * Returns or gets the Double in the PersistantDataContainer.
     * @param key NamespacedKey.
     * @return Double. Can return null.
     */
    public Double getPersistentDouble(@NotNull NamespacedKey key){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return null;
        return meta.getPersistentDataContainer().get(key, PersistentDataType.DOUBLE);
    }

    /**
     * Removes a key from the PersistantDataContainer of the ItemStack.
     * @param key NamespacedKey.
     */
    public void removePersistent(@NotNull NamespacedKey key){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return;
        meta.getPersistentDataContainer().remove(key);
        this.item.setItemMeta(meta);
    }

    /**
     * Clears all keys of the PersistantDataContainer. Be careful when using.
     */
    public void clearPersistent(){
        ItemMeta meta = this.item.getItemMeta();
        if(meta == null) return;
        // The keys are copied into a new list before the loop, so removing entries never changes
        // the set being iterated.
        for(NamespacedKey key : new ArrayList<>(meta.getPersistentDataContainer().getKeys()))
            meta.getPersistentDataContainer().remove(key);
        this.item.setItemMeta(meta);
    }

    /**
     * Sets a String in the NBT.
     * @param key String.
     * @param value String.
     * @return ItemEditor.
     */
    public ItemEditor setNbtString(String key, String value){
        // NBT.modify applies the lambda's changes to this stack, so no separate meta write-back is
        // done here.
        NBT.modify(this.item, nbt -> {
            nbt.setString(key, value);
        });
        return this;
    }

    /**
     * Returns or gets the String in the NBT.
     * @param key String.
     * @return String.
     */
    public String getNbtString(String key){
        // Reads go through an NBTItem built from the current stack, so they reflect every write
        // made so far.
        NBTItem nbtItem = new NBTItem(this.item);
        return nbtItem.getString(key);
    }

    /**
     * Sets a Integer in the NBT.
     * @param key String.
     * @param value Integer.
     * @return ItemEditor.
     */
    public ItemEditor setNbtInteger(String key, Integer value){
        NBT.modify(this.item, nbt -> {
            nbt.setInteger(key, value);
        });
        return this;
    }

    /**
     * Returns or gets the Integer in the NBT.
     * @param key String.
     * @return Integer.
     */
    public Integer getNbtInteger(String key){
        NBTItem nbtItem = new NBTItem(this.item);
        return nbtItem.getInteger(key);
    }

    /**
     * Sets a Boolean in the NBT.
     * @param key String.
     * @param value Boolean.
     * @return ItemEditor.
     */
    public ItemEditor setNbtBoolean(String key, Boolean value){
        NBT.modify(this.item, nbt -> {
            nbt.setBoolean(key, value);
        });
        return this;
    }

    /**
     * Returns or gets the Boolean in the NBT.
     * @param key String.
     * @return Boolean.
     */
    public Boolean getNbtBoolean(String key){
        NBTItem nbtItem = new NBTItem(this.item);
        return nbtItem.getBoolean(key);
    }

    /**
     * Sets a Double in the NBT.
     * @param key String.
     * @param value Double.
     * @return ItemEditor.
     */
    public ItemEditor setNbtDouble(String key, Double value){
        NBT.modify(this.item, nbt -> {
            nbt.setDouble(key, value);
        });
        return this;
    }

    /**
     * Returns or gets the Double in the NBT.
     * @param key String.
     * @return Double.
     */
    public Double getNbtDouble(String key){
        NBTItem nbtItem = new NBTItem(this.item);
        return nbtItem.getDouble(key);
    }

    /**
     * Sets a Float in the NBT.
     * @param key String.
     * @param value Float.
     * @return ItemEditor.
     */
    public ItemEditor setNbtFloat(String key, Float value){
        NBT.modify(this.item, nbt -> {
            nbt.setFloat(key, value);
        });
        return this;
    }

    /**
     * Returns or gets the Float in the NBT.
     * @param key String.
     * @return Float.
     */
    public Float getNbtFloat(String key){
        NBTItem nbtItem = new NBTItem(this.item);
        return nbtItem.getFloat(key);
    }

    /**
     * Sets a Long in the NBT.
     * @param key String.
     * @param value Long.
     * @return ItemEditor.
     */
    public ItemEditor setNbtLong(String key, Long value){
        NBT.modify(this.item, nbt -> {
            nbt.setLong(key, value);
        });
        return this;
    }

    /**
     * Returns or gets the Long in the NBT.
     * @param key String.
     * @return Long.
     */
    public Long getNbtLong(String key){
        NBTItem nbtItem = new NBTItem(this.item);
        return nbtItem.getLong(key);
    }

    /**
     * Sets a Short in the NBT.
     * @param key String.
     * @param value Short.
     * @return ItemEditor.
     */
    public ItemEditor setNbtShort(String key, Short value){
        NBT.modify(this.item, nbt -> {
            nbt.setShort(key, value);
        });
        return this;
    }

    /**
     * Returns or gets the Short in the NBT.
     * @param key String.
     * @return Short.
     */
    public Short getNbtShort(String key){
        NBTItem nbtItem = new NBTItem(this.item);
        return nbtItem.getShort(key);
    }

    /**
     * Sets a Byte in the NBT data.
     * @param key String.
     * @param value Byte.
     * @return ItemEditor.
     */
    public ItemEditor setNbtByte(String key, Byte value){
        NBT.modify(this.item, nbt -> {
            nbt.setByte(key, value);
        });
        return this;
    }

    /**
     * Returns or gets the Byte in the NBT.
     * @param key String.
     * @return Byte.
     */
    public Byte getNbtByte(String key){
        NBTItem nbtItem = new NBTItem(this.item);
        return nbtItem.getByte(key);
    }

    /**
     * Sets a Placeholder in the Name or Lore of the ItemStack.
     * @param placeholder String.
     * @param value String value to replace the placeholder.
     * @return ItemEditor.
     */
    public ItemEditor setPlaceholder(@RegExp String placeholder, String value){
        // The placeholder is a regular expression, so literal metacharacters must be escaped. For
        // example, "\\{player\\}" matches the text {player}. Every match in the name and in each
        // lore line is replaced.
        Component name = name();
        if(name != null)
            setName(name.replaceText(TextReplacementConfig.builder().match(placeholder).replacement(value).build()));

        List<Component> lore = lore();
        if(lore != null){
            // Each line is replaced in the list returned by lore() and then written back with
            // setLore. Until that write, the item keeps its old lore.
            lore.replaceAll(component -> component.replaceText(TextReplacementConfig.builder().match(placeholder).replacement(value).build()));
            setLore(lore);
        }
        return this;
    }

    /**
     * Sets a PlaceholderAPI Placeholder in the Name or Lore of the ItemStack.
     * @return ItemEditor.
     */
    public ItemEditor setPlaceholderAPI(){
        // When PlaceholderAPI was not present at construction, the item is returned untouched.
        if(!placeholderAPI) return this;
        // With no player given, placeholders are resolved against an offline player with a fresh
        // random UUID. Player-specific placeholders therefore resolve for an unknown player rather
        // than for any real one.
        OfflinePlayer player = Bukkit.getOfflinePlayer(UUID.randomUUID());
        setName(PlaceholderAPI.setPlaceholders(player, getName()));
        List<String> lore = getLore();
        if(lore != null){
            lore.replaceAll(s -> PlaceholderAPI.setPlaceholders(player, s));
            setLore(lore);
        }
        return this;
    }

    /**
     * Sets a PlaceholderAPI Placeholder in the Name or Lore of the ItemStack.
     * @param player OfflinePlayer (For the placeholders)
     * @return ItemEditor.
     */
    public ItemEditor setPlaceholderAPI(OfflinePlayer player){
        if(!placeholderAPI) return this;
        // getName may return null when the item has no meta. The result, whatever it is, is set
        // back as the name.
        setName(PlaceholderAPI.setPlaceholders(player, getName()));
        List<String> lore = getLore();
        if(lore != null){
            lore.replaceAll(s -> PlaceholderAPI.setPlaceholders(player, s));
            setLore(lore);
        }
        return this;
    }

    @Nullable
    public static ItemStack setPlaceholderAPI(ItemStack item) {
        // This returns null, not the unchanged item, when PlaceholderAPI is absent. Callers must
        // handle null in both that case and the null item case.
        if (!MortisCore.getInstance().hasPlaceholderAPI()) return null;
        if(item == null) return null;
        ItemEditor editor = new ItemEditor(item);
        OfflinePlayer player = Bukkit.getOfflinePlayer(UUID.randomUUID());
        editor.setName(PlaceholderAPI.setPlaceholders(player, editor.getName()));
        List<String> lore = editor.getLore();
        if (lore != null) {
            lore.replaceAll(s -> PlaceholderAPI.setPlaceholders(player, s));
            editor.setLore(lore);
        }
        // The passed stack is edited in place, and that same instance is returned.
        return editor.getItem();
    }

    @Nullable
    public static ItemStack setPlaceholderAPI(ItemStack item, OfflinePlayer player) {
        if (!MortisCore.getInstance().hasPlaceholderAPI()) return null;
        if(item == null) return null;
        ItemEditor editor = new ItemEditor(item);
        editor.setName(PlaceholderAPI.setPlaceholders(player, editor.getName()));
        List<String> lore = editor.getLore();
        if (lore != null) {
            lore.replaceAll(s -> PlaceholderAPI.setPlaceholders(player, s));
            editor.setLore(lore);
        }
        return editor.getItem();
    }

    /**
     * Returns the wrapped stack itself. Later edits through this editor keep changing the same
     * object.
     */
    public ItemStack getItem() {
        return this.item;
    }
}
