/*
 * Compares a value in the player's persistent data container with a configured value. Key, type
 * name and value are each resolved for each player through PlaceholderAPI. The type name picks how
 * the stored and configured values are read and compared. In every handled branch the normal check
 * passes on equality and the reversed check on inequality.
 */
package com.rendarix.mortiscore.menus.requirements.types;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.data.PersistentData;
import com.rendarix.mortiscore.data.PersistentType;
import com.rendarix.mortiscore.menus.requirements.types.manager.RequirementTypeRegister;
import com.rendarix.mortiscore.utils.MessageUtils;

import org.bukkit.NamespacedKey;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PersistentDataRequirementType extends RequirementType{
    public static final RequirementTypeRegister REGISTER = new RequirementTypeRegister(PersistentDataRequirementType.class) {
        @Override
        public PersistentDataRequirementType getRequirementType(ConfigurationSection section) {
            return new PersistentDataRequirementType(isReverse(section), section.getString("key"), section.getString("type"), section.getString("value"));
        }
    };

    private final JavaPlugin plugin;
    private final boolean reverse;
    private final String rawKey;
    private final String rawType;
    private final String rawValue;

    public PersistentDataRequirementType(boolean reverse, String rawKey, String rawType, String rawValue){
        // Keys without a namespace are created under the core plugin's namespace, so this plugin
        // reference supplies it.
        this.plugin = MortisCore.getInstance();
        this.reverse = reverse;
        this.rawKey = rawKey;
        this.rawType = rawType;
        this.rawValue = rawValue;
    }

    @Override
    public boolean hasRequirement(Player player) {
        NamespacedKey key = getKey(player);
        PersistentType type = getType(player);
        String value = getValue(player);
        PersistentData data = new PersistentData(player.getPersistentDataContainer());

        if(type.equals(PersistentType.STRING)){
            return isReverse() != value.equals(data.getString(key));
        }else if(type.equals(PersistentType.BOOLEAN)){
            // This is parsed left to right as (reverse != parsed) == stored. With reverse false it
            // means parsed == stored, and with reverse true it passes only when the two differ.
            return reverse != Boolean.parseBoolean(value) == data.getBoolean(key);
        }else if(type.equals(PersistentType.INTEGER)){
            // With value "5" and a stored 5, 5 != 5 is false, so the normal check passes and a
            // reversed one fails.
            return reverse == (Integer.parseInt(value) != data.getInteger(key));
        }else if(type.equals(PersistentType.DOUBLE)){
            return reverse == (Double.parseDouble(value) != data.getDouble(key));
        }else if(type.equals(PersistentType.LONG)){
            return reverse == (Long.parseLong(value) != data.getLong(key));
        }
        // A type not handled above never passes, even when reversed.
        return false;
    }

    public NamespacedKey getKey(Player player){
        // The colon test looks at the raw key before placeholders are applied. "myplugin:kills" is
        // parsed whole with fromString, while "kills" is placed in the core plugin's namespace.
        String[] raw = rawKey.split(":");
        if(raw.length > 1)
            return NamespacedKey.fromString(MessageUtils.setPlaceholderAPI(rawKey, player));
        return new NamespacedKey(plugin, MessageUtils.setPlaceholderAPI(rawKey, player));
    }

    public PersistentType getType(Player player){
        // The resolved text is looked up by name with valueOf, so it must spell a PersistentType
        // constant such as STRING.
        return PersistentType.valueOf(MessageUtils.setPlaceholderAPI(rawType, player));
    }

    public String getValue(Player player){
        return MessageUtils.setPlaceholderAPI(rawValue, player);
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public boolean isReverse() {
        return reverse;
    }

    public String getRawKey() {
        return rawKey;
    }

    public String getRawType() {
        return rawType;
    }

    public String getRawValue() {
        return rawValue;
    }
}
