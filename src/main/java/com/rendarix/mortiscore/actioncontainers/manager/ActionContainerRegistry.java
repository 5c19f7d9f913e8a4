/*
 * Sets which action container class is built for each pair of owner class and section name. All
 * entries are registered once in the constructor through the inherited register method.
 * ActionContainerManager looks them up by the owner class and the configuration section's name.
 */
package com.rendarix.mortiscore.actioncontainers.manager;

import com.rendarix.mortiscore.actioncontainers.ActionContainer;
import com.rendarix.mortiscore.blocks.CustomBlock;
import com.rendarix.mortiscore.blocks.actioncontainers.BlockBreakActionContainer;
import com.rendarix.mortiscore.blocks.actioncontainers.BlockInteractActionContainer;
import com.rendarix.mortiscore.blocks.actioncontainers.BlockPlaceActionContainer;
import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.items.actioncontainers.ItemBreakActionContainer;
import com.rendarix.mortiscore.items.actioncontainers.ItemInteractActionContainer;
import com.rendarix.mortiscore.items.actioncontainers.ItemPlaceActionContainer;
import com.rendarix.mortiscore.menus.CustomMenu;
import com.rendarix.mortiscore.menus.MenuItem;
import com.rendarix.mortiscore.menus.actioncontainers.MenuClickActionContainer;
import com.rendarix.mortiscore.menus.actioncontainers.MenuCloseActionContainer;
import com.rendarix.mortiscore.menus.actioncontainers.MenuLeftClickActionContainer;
import com.rendarix.mortiscore.menus.actioncontainers.MenuOpenActionContainer;
import com.rendarix.mortiscore.menus.actioncontainers.MenuRightClickActionContainer;
import com.rendarix.mortiscore.menus.actioncontainers.MenuShiftLeftClickActionContainer;
import com.rendarix.mortiscore.menus.actioncontainers.MenuShiftRightClickActionContainer;
import com.rendarix.mortiscore.menus.actioncontainers.MenuViewActionContainer;
import com.rendarix.mortiscore.mobs.CustomMob;
import com.rendarix.mortiscore.mobs.actioncontainers.MobDamageActionContainer;
import com.rendarix.mortiscore.mobs.actioncontainers.MobDeathActionContainer;
import com.rendarix.mortiscore.mobs.actioncontainers.MobInteractActionContainer;
import com.rendarix.mortiscore.registries.ClassIdClassRegistry;

public class ActionContainerRegistry extends ClassIdClassRegistry<ActionContainer> {

    /**
     * Registration happens in the constructor, so every new registry starts with the same full set
     * of seventeen entries.
     */
    public ActionContainerRegistry() {
        // Section names are unique only per owner. The place, interact and break names recur for
        // CustomBlock below, and interact-actions recurs for CustomMob, each mapping to a
        // different container class.
        register(CustomItem.class, "place-actions", ItemPlaceActionContainer.class);
        register(CustomItem.class, "interact-actions", ItemInteractActionContainer.class);
        register(CustomItem.class, "break-actions", ItemBreakActionContainer.class);

        register(CustomBlock.class, "place-actions", BlockPlaceActionContainer.class);
        register(CustomBlock.class, "break-actions", BlockBreakActionContainer.class);
        register(CustomBlock.class, "interact-actions", BlockInteractActionContainer.class);

        // Menu names are split between the menu itself, for open, close and view, and MenuItem,
        // for the click variants.
        register(CustomMenu.class, "open-actions", MenuOpenActionContainer.class);
        register(CustomMenu.class, "close-actions", MenuCloseActionContainer.class);
        register(CustomMenu.class, "view-actions", MenuViewActionContainer.class);
        // The five click names are registered separately, so a click section and a
        // shift-left-click section on the same menu item become two distinct containers.
        register(MenuItem.class, "click-actions", MenuClickActionContainer.class);
        register(MenuItem.class, "left-click-actions", MenuLeftClickActionContainer.class);
        register(MenuItem.class, "right-click-actions", MenuRightClickActionContainer.class);
        register(MenuItem.class, "shift-left-click-actions", MenuShiftLeftClickActionContainer.class);
        register(MenuItem.class, "shift-right-click-actions", MenuShiftRightClickActionContainer.class);

        // Mob entries cover damage, death and interact only; place or break sections under
        // CustomMob find no registered entry here.
        register(CustomMob.class, "damage-actions", MobDamageActionContainer.class);
        register(CustomMob.class, "death-actions", MobDeathActionContainer.class);
        register(CustomMob.class, "interact-actions", MobInteractActionContainer.class);
    }
}
