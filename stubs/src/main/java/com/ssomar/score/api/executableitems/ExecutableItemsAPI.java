// Stand-in for ExecutableItems' com.ssomar.score.api.executableitems.ExecutableItemsAPI: the entry point to its items.
package com.ssomar.score.api.executableitems;

import com.ssomar.score.api.executableitems.config.ExecutableItemsManagerInterface;

import standin.MemoryExecutableItems;

public class ExecutableItemsAPI {

    private static final ExecutableItemsManagerInterface MANAGER = new MemoryExecutableItems();

    public static ExecutableItemsManagerInterface getExecutableItemsManager() {
        return MANAGER;
    }
}
