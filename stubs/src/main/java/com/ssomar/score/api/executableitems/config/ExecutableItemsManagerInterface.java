// Stand-in for ExecutableItems' com.ssomar.score.api.executableitems.config.ExecutableItemsManagerInterface: looks its items up.
package com.ssomar.score.api.executableitems.config;

import java.util.Optional;

import org.bukkit.inventory.ItemStack;

public interface ExecutableItemsManagerInterface {

    Optional<ExecutableItemInterface> getExecutableItem(String id);

    Optional<ExecutableItemInterface> getExecutableItem(ItemStack itemStack);
}
