// Stand-in for the ExecutableItems plug-in's item manager: items by id, registered by the server or a test.
package standin;

import com.ssomar.score.api.executableitems.config.ExecutableItemInterface;
import com.ssomar.score.api.executableitems.config.ExecutableItemsManagerInterface;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class MemoryExecutableItems implements ExecutableItemsManagerInterface {

    /**
     * Items exist here only once registered, unlike the real plug-in, which loads its items from
     * its configuration.
     */
    private static final Map<String, Item> ITEMS = new LinkedHashMap<>();

    public static void register(String id, ItemStack item) {
        ITEMS.put(id, new Item(id, item.clone()));
    }

    @Override
    public Optional<ExecutableItemInterface> getExecutableItem(String id) {
        return Optional.ofNullable(ITEMS.get(id));
    }

    @Override
    public Optional<ExecutableItemInterface> getExecutableItem(ItemStack itemStack) {
        for (Item item : ITEMS.values()) {
            if (item.template.isSimilar(itemStack)) return Optional.of(item);
        }
        return Optional.empty();
    }

    private record Item(String id, ItemStack template) implements ExecutableItemInterface {

        @Override
        public String getId() {
            return id;
        }

        @Override
        public ItemStack buildItem(int amount, Optional<Player> creator) {
            ItemStack item = template.clone();
            item.setAmount(amount);
            return item;
        }
    }
}
