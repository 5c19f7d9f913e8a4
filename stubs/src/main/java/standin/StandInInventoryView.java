// Stand-in for the Paper server's inventory view: what one player sees, an inventory on top of their own.
package standin;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class StandInInventoryView extends InventoryView {

    private final HumanEntity player;
    private final StandInInventory top;
    private final Inventory bottom;

    public StandInInventoryView(HumanEntity player, StandInInventory top, Inventory bottom) {
        this.player = player;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public Inventory getTopInventory() {
        return top;
    }

    @Override
    public Inventory getBottomInventory() {
        return bottom;
    }

    @Override
    public HumanEntity getPlayer() {
        return player;
    }

    @Override
    public Component title() {
        return top.title();
    }
}
