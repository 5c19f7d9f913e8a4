// Stand-in for the server's com.destroystokyo.paper.profile.PlayerProfile: an id, a name and a skin URL.
package standin;

import java.net.URL;
import java.util.Objects;
import java.util.UUID;

import com.destroystokyo.paper.profile.PlayerProfile;
import org.bukkit.profile.PlayerTextures;
import org.jetbrains.annotations.NotNull;

public class StandInPlayerProfile implements PlayerProfile {

    private final UUID uniqueId;
    private final String name;
    private final Textures textures = new Textures();

    public StandInPlayerProfile(UUID uniqueId, String name) {
        this.uniqueId = uniqueId;
        this.name = name;
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public String getName() {
        return name;
    }

    @NotNull
    @Override
    public PlayerTextures getTextures() {
        return textures;
    }

    @Override
    public void setTextures(PlayerTextures textures) {
        // Only the skin URL is copied, as these textures hold nothing else; the server's profile
        // textures also carry a cape and a skin model.
        this.textures.setSkin(textures == null ? null : textures.getSkin());
    }

    public StandInPlayerProfile copy() {
        StandInPlayerProfile copy = new StandInPlayerProfile(uniqueId, name);
        copy.setTextures(textures);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StandInPlayerProfile other)) {
            return false;
        }
        return Objects.equals(uniqueId, other.uniqueId) && Objects.equals(name, other.name)
                && Objects.equals(String.valueOf(textures.skin), String.valueOf(other.textures.skin));
    }

    @Override
    public int hashCode() {
        return Objects.hash(uniqueId, name, String.valueOf(textures.skin));
    }

    @Override
    public String toString() {
        return (name == null || name.isEmpty() ? String.valueOf(uniqueId) : name) + (textures.skin == null ? "" : " " + textures.skin);
    }

    private static class Textures implements PlayerTextures {

        private URL skin;

        @Override
        public URL getSkin() {
            return skin;
        }

        @Override
        public void setSkin(URL skinUrl) {
            this.skin = skinUrl;
        }
    }
}
