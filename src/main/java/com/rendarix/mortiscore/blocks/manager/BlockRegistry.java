/*
 * Key-indexed registry of custom blocks that adds nothing to the generic KeyRegistry.
 */
package com.rendarix.mortiscore.blocks.manager;

import com.rendarix.mortiscore.blocks.CustomBlock;
import com.rendarix.mortiscore.registries.KeyRegistry;

public class BlockRegistry extends KeyRegistry<CustomBlock> {
}
