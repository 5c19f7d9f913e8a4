// Stand-in for the Paper server's living entity: an entity with health and the loot its type drops.
package standin;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class StandInLivingEntity extends StandInEntity implements LivingEntity {

    private double health = 20;
    private Player killer;

    public StandInLivingEntity(EntityType type, Location location) {
        super(type, location);
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        this.health = health;
    }

    // The last player who hit it, or who killed it.
    @Override
    public Player getKiller() {
        return killer;
    }

    void setKiller(Player killer) {
        this.killer = killer;
    }

    /**
     * What a mob of this type drops when it dies.
     */
    public List<ItemStack> getDefaultDrops() {
        return switch (getType()) {
            case ZOMBIE, HUSK -> List.of(new ItemStack(Material.ROTTEN_FLESH));
            case SKELETON -> List.of(new ItemStack(Material.BONE), new ItemStack(Material.ARROW));
            case SPIDER, CAVE_SPIDER -> List.of(new ItemStack(Material.STRING));
            case CREEPER -> List.of(new ItemStack(Material.GUNPOWDER));
            default -> List.of();
        };
    }
}
