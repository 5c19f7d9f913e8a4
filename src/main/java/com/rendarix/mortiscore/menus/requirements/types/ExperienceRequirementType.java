/*
 * Compares a player's experience against a configured amount. Both the amount and the level switch
 * are passed through PlaceholderAPI for each player. The register reads "amount", an optional
 * "level" flag and the reverse flag from a section.
 */
package com.rendarix.mortiscore.menus.requirements.types;

import com.rendarix.mortiscore.menus.requirements.types.manager.RequirementTypeRegister;
import com.rendarix.mortiscore.utils.MessageUtils;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class ExperienceRequirementType extends RequirementType{
    public static final RequirementTypeRegister REGISTER = new RequirementTypeRegister(ExperienceRequirementType.class) {
        @Override
        public ExperienceRequirementType getRequirementType(ConfigurationSection section) {
            boolean reverse = isReverse(section);
            String amount = section.getString("amount");
            ExperienceRequirementType requirementType = new ExperienceRequirementType(reverse, amount);
            // Without a "level" key the default string "false" stays, so total experience is
            // compared.
            if (section.contains("level"))
                requirementType.setRawLevel(section.getString("level"));
            return requirementType;
        }
    };

    private final boolean reverse;
    private final String rawExperience;
    private String rawLevel;

    public ExperienceRequirementType(boolean reverse, String rawExperience){
        this.reverse = reverse;
        this.rawExperience = rawExperience;
        this.rawLevel = "false";
    }

    @Override
    public boolean hasRequirement(Player player) {
        float experience = getExperience(player);

        // In level mode the player passes when their level is at least the amount, or below it
        // when reversed. With an amount of 30 and level 25, 25 < 30 is true, so a normal check
        // fails and a reversed one passes.
        if(isLevel(player))
            return isReverse() == player.getLevel() < experience;

        // The same rule is applied to total experience points: at least the amount, or below it
        // when reversed.
        return isReverse() ? player.getTotalExperience() < experience : player.getTotalExperience() >= experience;
    }

    public float getExperience(Player player){
        // Placeholders are resolved first, so the amount may be a placeholder. A result that is
        // not a number makes parseFloat throw NumberFormatException.
        return Float.parseFloat(MessageUtils.setPlaceholderAPI(rawExperience, player));
    }

    public float getExperience(){
        return Float.parseFloat(rawExperience);
    }

    public boolean isLevel(Player player){
        // Boolean.parseBoolean is true only for "true" in any letter case, so any other resolved
        // text means total experience is used.
        return Boolean.parseBoolean(MessageUtils.setPlaceholderAPI(rawLevel, player));
    }

    public boolean isLevel(){
        return Boolean.parseBoolean(rawLevel);
    }

    public boolean isReverse() {
        return reverse;
    }

    public String getRawExperience() {
        return rawExperience;
    }

    public String getRawLevel() {
        return rawLevel;
    }

    public void setRawLevel(String rawLevel) {
        this.rawLevel = rawLevel;
    }
}
