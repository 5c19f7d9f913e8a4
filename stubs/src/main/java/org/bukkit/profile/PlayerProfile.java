// Stand-in for the Paper API's org.bukkit.profile.PlayerProfile: a player's id, name and textures.
package org.bukkit.profile;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlayerProfile {

    @Nullable
    UUID getUniqueId();

    @Nullable
    String getName();

    @NotNull
    PlayerTextures getTextures();

    void setTextures(@Nullable PlayerTextures textures);
}
