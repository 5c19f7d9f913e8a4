/*
 * Key-addressed registry of CustomItem, filled through ItemManager and scanned by ItemListener.
 */
package com.rendarix.mortiscore.items.manager;

import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.registries.KeyRegistry;

public class ItemRegistry extends KeyRegistry<CustomItem> {
}
