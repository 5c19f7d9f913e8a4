/*
 * Turns a material string, after placeholder substitution, into an ItemStack. getMaterial tries,
 * in order, an XMaterial name, the exact word "water_bottle" in any case, a "head-" player name
 * and a "texture-" skin id. Last come inventory-slot words read from an online player.
 * getObjectAbstract calls the one-argument getMaterial, which passes no player, so slot words
 * resolve to null there.
 */
package com.rendarix.mortiscore.items.properties.material;

import com.cryptomorin.xseries.XMaterial;
import com.destroystokyo.paper.profile.PlayerProfile;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.abstracts.PlaceholderStringAbstract;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;
import org.bukkit.profile.PlayerTextures;

public class PlaceholderMaterial extends PlaceholderStringAbstract<ItemStack> {


    public PlaceholderMaterial(ItemStack originalObject) {
        super(originalObject,null);
    }

    /**
     * Starts from a single stack of the given type rather than from a string.
     */
    public PlaceholderMaterial(Material material){
        super(new ItemStack(material),null);
    }

    public PlaceholderMaterial(String rawObject) throws ConfigException {
        super(rawObject,false);
        checkOriginal();
    }

    private Material getMaterialType(String rawMaterial){
        return XMaterial.matchXMaterial(rawMaterial).map(XMaterial::parseMaterial).orElse(null);
    }

    private ItemStack getPlayerHead(OfflinePlayer player){
        ItemStack item = new ItemStack(getMaterialType("PLAYER_HEAD"));
        SkullMeta meta = (SkullMeta) item.getItemMeta();
        meta.setOwningPlayer(player);
        item.setItemMeta(meta);
        return item;
    }

    private ItemStack getHeadTexture(String headTexture) {
        ItemStack item = new ItemStack(getMaterialType("PLAYER_HEAD"));
        SkullMeta meta = (SkullMeta) item.getItemMeta();
        try {
            // The profile gets a random UUID so it is tied to no real player, and only its skin
            // texture is filled in.
            PlayerProfile profile = Bukkit.createProfile(UUID.randomUUID(),"");
            PlayerTextures textures = profile.getTextures();
            textures.setSkin(new URL("https://textures.minecraft.net/texture/"+headTexture));
            profile.setTextures(textures);

            meta.setPlayerProfile(profile);
        } catch (MalformedURLException exp) {
            throw new RuntimeException(exp);
        }
        // getItemMeta returns a copy in Bukkit, so the edited skull meta has to be written back
        // before the stack is returned.
        item.setItemMeta(meta);
        return item;
    }

    private ItemStack getWaterBottle() {
        ItemStack item = new ItemStack(getMaterialType("POTION"));
        PotionMeta meta = (PotionMeta) item.getItemMeta();
        meta.setBasePotionData(new PotionData(PotionType.WATER));
        item.setItemMeta(meta);
        return item;
    }

    public ItemStack getMaterial(String originalString){
        return getMaterial(originalString,null);
    }

    public ItemStack getMaterial(String originalString,OfflinePlayer player){
        Material type = getMaterialType(originalString);
        if(type == null){
            // Matched exactly, ignoring case, so "WATER_BOTTLE" works while "water_bottle_x" falls
            // through to the checks below.
            if(originalString.equalsIgnoreCase("water_bottle")){
                return getWaterBottle();
            }
            if(originalString.contains("head-")){
                // Every "head-" is stripped before the lookup, so "head-Steve" asks for the UUID
                // of Steve.
                UUID uuid = Bukkit.getPlayerUniqueId(originalString.replace("head-", ""));
                // A player name with no known UUID gives null.
                return uuid == null ? null : getPlayerHead(Bukkit.getOfflinePlayer(uuid));
            }
            if(originalString.contains("texture-")){
                return getHeadTexture(originalString.replace("texture-", ""));
            }
            // Slot words need a player who is online. getPlayer gives null for an offline one, and
            // with no player at all nothing past this point is tried.
            if(player == null){
                return null;
            }
            Player target = player.getPlayer();
            if(target == null){
                return null;
            }
            // "offhand" also contains "hand", so it must be checked first
            if(originalString.contains("offhand")){
                return target.getInventory().getItemInOffHand();
            }
            if(originalString.contains("hand")){
                return target.getInventory().getItemInMainHand();
            }
            // Armor slot words are tested in this order, so a string containing several picks the
            // first: "helmet_boots" returns the helmet.
            if(originalString.contains("helmet")){
                return target.getInventory().getHelmet();
            }
            if(originalString.contains("chestplate")){
                return target.getInventory().getChestplate();
            }
            if(originalString.contains("leggings")){
                return target.getInventory().getLeggings();
            }
            if(originalString.contains("boots")){
                return target.getInventory().getBoots();
            }
            return null;
        }
        // A matched name gives one item of that type, e.g. "DIAMOND_SWORD" yields a single
        // DIAMOND_SWORD stack.
        return new ItemStack(type);
    }

    @Override
    public ItemStack getObjectAbstract(Placeholder placeholder) {
        // Placeholders are applied to the raw string first. A null result lets
        // MaterialProperty.setItem leave the target untouched.
        return getMaterial(placeholder.setPlaceholders(getRawObject()));
    }
}
