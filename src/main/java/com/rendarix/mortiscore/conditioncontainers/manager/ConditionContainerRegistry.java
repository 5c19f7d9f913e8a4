/*
 * Maps each owner type and section name to the condition container class built for it, which
 * ConditionContainerManager.getContainer looks up while parsing. The built-in mappings are all
 * added in the constructor, so they are present as soon as the registry exists.
 */
package com.rendarix.mortiscore.conditioncontainers.manager;

import com.rendarix.mortiscore.blocks.CustomBlock;
import com.rendarix.mortiscore.blocks.conditioncontainers.BlockBreakConditionContainer;
import com.rendarix.mortiscore.blocks.conditioncontainers.BlockInteractConditionContainer;
import com.rendarix.mortiscore.blocks.conditioncontainers.BlockPlaceConditionContainer;
import com.rendarix.mortiscore.conditioncontainers.ConditionContainer;
import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.items.conditioncontainers.ItemInteractConditionContainer;
import com.rendarix.mortiscore.items.conditioncontainers.ItemPlaceConditionContainer;
import com.rendarix.mortiscore.menus.CustomMenu;
import com.rendarix.mortiscore.menus.MenuItem;
import com.rendarix.mortiscore.menus.conditioncontainers.MenuClickConditionContainer;
import com.rendarix.mortiscore.menus.conditioncontainers.MenuLeftClickConditionContainer;
import com.rendarix.mortiscore.menus.conditioncontainers.MenuOpenConditionContainer;
import com.rendarix.mortiscore.menus.conditioncontainers.MenuRightClickConditionContainer;
import com.rendarix.mortiscore.menus.conditioncontainers.MenuShiftLeftClickConditionContainer;
import com.rendarix.mortiscore.menus.conditioncontainers.MenuShiftRightClickConditionContainer;
import com.rendarix.mortiscore.menus.conditioncontainers.MenuViewConditionContainer;
import com.rendarix.mortiscore.mobs.CustomMob;
import com.rendarix.mortiscore.mobs.conditioncontainers.MobDamageConditionContainer;
import com.rendarix.mortiscore.mobs.conditioncontainers.MobInteractConditionContainer;
import com.rendarix.mortiscore.registries.ClassIdClassRegistry;

public class ConditionContainerRegistry extends ClassIdClassRegistry<ConditionContainer> {

    /**
     * The same section name can map to different classes per owner. interact-conditions yields an
     * item, block or mob container depending on the owner class the caller passes, and
     * place-conditions differs between items and blocks.
     */
    public ConditionContainerRegistry() {
        register(CustomItem.class, "place-conditions", ItemPlaceConditionContainer.class);
        register(CustomItem.class, "interact-conditions", ItemInteractConditionContainer.class);

        register(CustomBlock.class, "place-conditions", BlockPlaceConditionContainer.class);
        register(CustomBlock.class, "break-conditions", BlockBreakConditionContainer.class);
        register(CustomBlock.class, "interact-conditions", BlockInteractConditionContainer.class);

        // Menus have only an open trigger, while menu items get a view trigger plus five click
        // variants, each with its own container class. A menu item section can therefore hold
        // several of these keys, and getContainers builds one container per key.
        register(CustomMenu.class, "open-conditions", MenuOpenConditionContainer.class);
        register(MenuItem.class, "view-conditions", MenuViewConditionContainer.class);
        register(MenuItem.class, "click-conditions", MenuClickConditionContainer.class);
        register(MenuItem.class, "left-click-conditions", MenuLeftClickConditionContainer.class);
        register(MenuItem.class, "right-click-conditions", MenuRightClickConditionContainer.class);
        register(MenuItem.class, "shift-left-click-conditions", MenuShiftLeftClickConditionContainer.class);
        register(MenuItem.class, "shift-right-click-conditions", MenuShiftRightClickConditionContainer.class);

        // A new trigger type needs a line with its owner class and section name, otherwise
        // getContainer returns null for it and getContainers skips that section.
        register(CustomMob.class, "damage-conditions", MobDamageConditionContainer.class);
        register(CustomMob.class, "interact-conditions", MobInteractConditionContainer.class);
    }

}
