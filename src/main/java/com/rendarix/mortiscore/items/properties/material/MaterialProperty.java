/*
 * Gives an item its type, amount and meta from a material string that may carry placeholders, and
 * tests whether an item matches such a string. setProperty asks PlaceholderMaterial to turn the
 * string into an ItemStack and copies it onto the target through setItem. hasProperty takes
 * another path: it substitutes placeholders into the raw string itself and lets hasMaterial read
 * it as a material name, a "head-" player name, a "texture-" skin id or "water_bottle". Slot words
 * such as "hand", which PlaceholderMaterial can resolve for an online player, fall through to
 * false in hasMaterial.
 */
package com.rendarix.mortiscore.items.properties.material;

import com.cryptomorin.xseries.XMaterial;
import com.destroystokyo.paper.profile.PlayerProfile;
import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.items.properties.Property;
import com.rendarix.mortiscore.placeholders.Placeholder;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionType;

@Getter
@Setter
public class MaterialProperty extends Property {

    private MortisCore core;
    private PlaceholderMaterial placeholderMaterial;

    /**
     * Builds from a known Material without any config section, so the holder starts from a single
     * stack of that type.
     */
    public MaterialProperty(MortisCore core,Material material){
        this.core = core;
        placeholderMaterial = new PlaceholderMaterial(material);
    }

    public MaterialProperty(String id, MortisCore core, JavaPlugin plugin, ConfigurationSection configurationSection)
            throws ConfigException {
        super(id, core, plugin, configurationSection);
        this.core = core;
        placeholderMaterial = new PlaceholderMaterial(getString(configurationSection));
    }

    @Override
    public void setProperty(ItemStack item,Placeholder placeholder) {
        // Builds a copy of the resolved stack and takes its type, amount and meta from it. The
        // target's existing meta is replaced. A string that resolves to no stack leaves it
        // unchanged.
        ItemStack material = placeholderMaterial.getObject(placeholder);
        setItem(item,material == null ? null : new ItemStack(material));
    }

    public boolean hasProperty(ItemStack item, boolean strict,Placeholder placeholder) {
        // The placeholder must not be null here, because setPlaceholders is called on it directly.
        return hasMaterial(item,placeholder.setPlaceholders(placeholderMaterial.getRawObject()),strict);
    }

    public void setItem(ItemStack item, ItemStack anotherItem) {
        if(anotherItem == null){
            return;
        }
        // Meta is copied after the type change so it is applied against the new type. The amount
        // is copied as is, so a resolved stack of 1 sets the target's amount to 1.
        item.setType(anotherItem.getType());
        item.setAmount(anotherItem.getAmount());
        item.setItemMeta(anotherItem.getItemMeta());
    }

    private Material getMaterialType(String rawMaterial){
        // Null when the name matches no XMaterial, or when that XMaterial has no Material on the
        // running server.
        return XMaterial.matchXMaterial(rawMaterial).map(XMaterial::parseMaterial).orElse(null);
    }

    private boolean hasPlayerHead(ItemStack item, OfflinePlayer player){
        if (item.getItemMeta() instanceof SkullMeta) {
            SkullMeta meta = (SkullMeta) item.getItemMeta();
            // A head with no owner gives false, because a non-null player never equals null.
            return player.equals(meta.getOwningPlayer());
        }
        return false;
    }

    private boolean hasHeadTexture(ItemStack item, String headTexture) {
        if (item.getItemMeta() instanceof SkullMeta) {
            SkullMeta meta = (SkullMeta) item.getItemMeta();
            try {
                PlayerProfile profile = meta.getPlayerProfile();
                if(profile == null){
                    return false;
                }
                URL skin = profile.getTextures().getSkin();
                if(skin == null){
                    return false;
                }
                return skin.sameFile(new URL("https://textures.minecraft.net/texture/"+headTexture));
            } catch (MalformedURLException exp) {
                throw new RuntimeException(exp);
            }
        }
        return false;
    }

    private boolean hasItem(ItemStack item, ItemStack anotherItem,boolean strict){
        if(!item.getType().equals(anotherItem.getType())){
            return false;
        }
        // Strict needs an equal amount and equal meta. Otherwise only the type must match and the
        // amount must reach the wanted one: 5 items against a wanted 3 passes, 2 fails.
        if(strict){
            if(item.getAmount() != anotherItem.getAmount()){
                return false;
            }
            return item.getItemMeta().equals(anotherItem.getItemMeta());
        }
        return item.getAmount() >= anotherItem.getAmount();
    }

    private boolean hasWaterBottle(ItemStack item) {
        if (item.getItemMeta() instanceof PotionMeta) {
            PotionMeta meta = (PotionMeta) item.getItemMeta();
            return meta.getBasePotionData().getType().equals(PotionType.WATER);
        }
        return false;
    }

    public boolean hasMaterial(ItemStack item, String rawMaterial, boolean strict){
        Material type = getMaterialType(rawMaterial);
        if(type != null){
            return type.equals(item.getType());
        }
        // These checks use contains, not startsWith, and replace strips every occurrence, so
        // "head-Steve" looks up Steve. Unlike PlaceholderMaterial, "water_bottle" is matched here
        // case-sensitively and anywhere in the string.
        if(rawMaterial.contains("head-")){
            // A name after "head-" that maps to no known player UUID matches nothing.
            UUID uuid = Bukkit.getPlayerUniqueId(rawMaterial.replace("head-", ""));
            return uuid != null && hasPlayerHead(item,Bukkit.getOfflinePlayer(uuid));
        }
        if(rawMaterial.contains("texture-")){
            return hasHeadTexture(item, rawMaterial.replace("texture-",""));
        }
        if(rawMaterial.contains("water_bottle")){
            return hasWaterBottle(item);
        }
        return false;
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        placeholderMaterial.setPlaceholder(placeholder);
    }

    @Override
    public MaterialProperty clone() {
        MaterialProperty clone = (MaterialProperty) super.clone();
        clone.placeholderMaterial = (PlaceholderMaterial) this.placeholderMaterial.clone();
        return clone;
    }

    @Override
    public boolean containsPlaceholder() {
        return placeholderMaterial.containsPlaceholder();
    }
}
