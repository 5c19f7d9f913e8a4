// Stand-in for a permissions plug-in's storage: the nodes granted to each player, read by the stand-in Player.
package standin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class PermissionStore {

    private static final Map<UUID, Set<String>> GRANTED = new HashMap<>();

    public static boolean has(UUID player, String permission) {
        return GRANTED.getOrDefault(player, Set.of()).contains(permission);
    }

    public static void set(UUID player, String permission, boolean value) {
        if (value) {
            GRANTED.computeIfAbsent(player, uuid -> new HashSet<>()).add(permission);
        } else if (GRANTED.containsKey(player)) {
            GRANTED.get(player).remove(permission);
        }
    }
}
