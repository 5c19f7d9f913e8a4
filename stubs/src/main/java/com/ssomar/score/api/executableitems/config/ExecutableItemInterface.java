// Stand-in for ExecutableItems' com.ssomar.score.api.executableitems.config.ExecutableItemInterface: one configured item.
package com.ssomar.score.api.executableitems.config;

import java.util.Optional;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface ExecutableItemInterface {

    String getId();

    ItemStack buildItem(int amount, Optional<Player> creator);
}
