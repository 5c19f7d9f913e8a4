/*
 * Keys custom menus for lookup; MenuManager resolves "reference" entries against it.
 */
package com.rendarix.mortiscore.menus.manager;

import com.rendarix.mortiscore.menus.CustomMenu;
import com.rendarix.mortiscore.registries.KeyRegistry;

public class MenuRegistry extends KeyRegistry<CustomMenu> {
}
