// Stand-in for the Paper API's org.bukkit.profile.PlayerTextures: the skin of a player profile.
package org.bukkit.profile;

import java.net.URL;

import org.jetbrains.annotations.Nullable;

public interface PlayerTextures {

    @Nullable
    URL getSkin();

    void setSkin(@Nullable URL skinUrl);
}
