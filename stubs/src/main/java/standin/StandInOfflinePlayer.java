// Stand-in for the Paper server's offline player (org.bukkit.OfflinePlayer): a player known by UUID and, if seen, by name.
package standin;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class StandInOfflinePlayer implements OfflinePlayer {

    private final UUID uuid;
    private final String name;
    private boolean op;

    public StandInOfflinePlayer(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public boolean isOnline() {
        return getPlayer() != null;
    }

    @Override
    public Player getPlayer() {
        return Bukkit.getPlayer(uuid);
    }

    @Override
    public boolean isOp() {
        Player player = getPlayer();
        return player != null ? player.isOp() : op;
    }

    @Override
    public void setOp(boolean value) {
        Player player = getPlayer();
        if (player != null) {
            player.setOp(value);
        } else {
            // While offline, op status lives only in this object: it is not shared with other
            // instances for the same UUID or with the StandInPlayer who joins, where the server
            // keeps one operator list for both.
            op = value;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OfflinePlayer other && uuid.equals(other.getUniqueId());
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }
}
