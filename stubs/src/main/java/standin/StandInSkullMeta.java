// Stand-in for the server's org.bukkit.inventory.meta.SkullMeta: the profile (owner and skin) of a head.
package standin;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import com.destroystokyo.paper.profile.PlayerProfile;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.meta.SkullMeta;

public class StandInSkullMeta extends StandInItemMeta implements SkullMeta {

    private StandInPlayerProfile profile;

    @Override
    public OfflinePlayer getOwningPlayer() {
        return profile == null || profile.getUniqueId() == null ? null : Bukkit.getOfflinePlayer(profile.getUniqueId());
    }

    @Override
    public boolean setOwningPlayer(OfflinePlayer owner) {
        profile = owner == null ? null : new StandInPlayerProfile(owner.getUniqueId(), owner.getName());
        return true;
    }

    @Override
    public PlayerProfile getPlayerProfile() {
        return profile == null ? null : profile.copy();
    }

    @Override
    public void setPlayerProfile(PlayerProfile profile) {
        if (profile == null) {
            this.profile = null;
            return;
        }
        // Only the id, name and textures are kept, while the server keeps the whole profile with
        // its other properties.
        this.profile = new StandInPlayerProfile(profile.getUniqueId(), profile.getName());
        this.profile.setTextures(profile.getTextures());
    }

    @Override
    public StandInSkullMeta clone() {
        StandInSkullMeta clone = (StandInSkullMeta) super.clone();
        clone.profile = profile == null ? null : profile.copy();
        return clone;
    }

    @Override
    protected void write(Map<String, Object> map) {
        super.write(map);
        if (profile != null) {
            // These keys are this stub's own and differ from the server's serialized form of a
            // skull owner.
            map.put("owner-id", profile.getUniqueId() == null ? null : profile.getUniqueId().toString());
            map.put("owner-name", profile.getName());
            URL skin = profile.getTextures().getSkin();
            map.put("skin", skin == null ? null : skin.toString());
        }
    }

    @Override
    protected void read(Map<String, Object> map) {
        super.read(map);
        if (map.containsKey("owner-id")) {
            String id = (String) map.get("owner-id");
            profile = new StandInPlayerProfile(id == null ? null : UUID.fromString(id), (String) map.get("owner-name"));
            String skin = (String) map.get("skin");
            try {
                profile.getTextures().setSkin(skin == null ? null : new URL(skin));
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(profile, ((StandInSkullMeta) o).profile);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Objects.hashCode(profile);
    }

    @Override
    protected void describe(List<String> parts) {
        super.describe(parts);
        if (profile != null) {
            parts.add("profile=" + profile);
        }
    }
}
