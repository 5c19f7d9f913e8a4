// Stand-in for the Paper API's com.destroystokyo.paper.profile.PlayerProfile: Paper's player profile.
package com.destroystokyo.paper.profile;

public interface PlayerProfile extends org.bukkit.profile.PlayerProfile {
}
