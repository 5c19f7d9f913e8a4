// Stand-in for the Paper server's dropped item: an item stack lying in a stand-in world.
package standin;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class StandInItemEntity extends StandInEntity implements Item {

    private final ItemStack item;

    public StandInItemEntity(Location location, ItemStack item) {
        super(EntityType.DROPPED_ITEM, location);
        this.item = item;
    }

    @Override
    public ItemStack getItemStack() {
        return item.clone();
    }
}
