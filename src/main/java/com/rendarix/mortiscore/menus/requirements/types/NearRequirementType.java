package com.rendarix.mortiscore.menus.requirements.types;

import com.rendarix.mortiscore.menus.requirements.types.manager.RequirementTypeRegister;
import com.rendarix.mortiscore.utils.CoreLocation;
import com.rendarix.mortiscore.utils.MessageUtils;

import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class NearRequirementType extends RequirementType{
    public static final RequirementTypeRegister REGISTER = new RequirementTypeRegister(NearRequirementType.class) {
        @Override
        public NearRequirementType getRequirementType(ConfigurationSection section) {
            return new NearRequirementType(isReverse(section), section.getString("location"), section.getString("distance"));
        }
    };

    private final boolean reverse;
    private final String rawLocation;
    private final String rawDistance;

    public NearRequirementType(boolean reverse, String rawLocation, String rawDistance){
        this.reverse = reverse;
        this.rawLocation = rawLocation;
        this.rawDistance = rawDistance;
    }

    @Override
    public boolean hasRequirement(Player player) {
        Location location = getLocation(player).getLocation();
        return isReverse() == (!player.getWorld().equals(location.getWorld()) || getDistance(player) < player.getLocation().distance(location));
    }

    public CoreLocation getLocation(Player player){
        return CoreLocation.getCoreLocation(MessageUtils.setPlaceholderAPI(rawLocation, player));
    }

    public CoreLocation getLocation(){
        return CoreLocation.getCoreLocation(rawLocation);
    }

    public int getDistance(Player player){
        return Integer.parseInt(MessageUtils.setPlaceholderAPI(rawDistance, player));
    }

    public int getDistance(){
        return Integer.parseInt(rawDistance);
    }


    public boolean isReverse() {
        return reverse;
    }

    public String getRawLocation() {
        return rawLocation;
    }

    public String getRawDistance() {
        return rawDistance;
    }
}
