// Stand-in for the server's org.bukkit.inventory.meta.MapMeta: the colour of a filled map.
package standin;

import org.bukkit.inventory.meta.MapMeta;

public class StandInMapMeta extends StandInItemMeta implements MapMeta {
}
