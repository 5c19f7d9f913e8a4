/*
 * Key-indexed registry of custom mobs that adds nothing to KeyRegistry.
 */
package com.rendarix.mortiscore.mobs.manager;

import com.rendarix.mortiscore.mobs.CustomMob;
import com.rendarix.mortiscore.registries.KeyRegistry;

public class MobRegistry extends KeyRegistry<CustomMob> {
}
