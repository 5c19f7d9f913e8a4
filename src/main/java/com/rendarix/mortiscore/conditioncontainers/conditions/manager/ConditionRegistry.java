/*
 * Fills the registry at construction with the built-in condition types. Each is keyed by the exact
 * string a config's "type" value must use, for example "has money" for MoneyCondition. Lookups do
 * not change case or trim, so configs must match these keys exactly, spaces included. Registering
 * one of these ids again through the inherited register replaces the built-in class.
 */
package com.rendarix.mortiscore.conditioncontainers.conditions.manager;

import com.rendarix.mortiscore.conditioncontainers.conditions.Condition;
import com.rendarix.mortiscore.conditioncontainers.conditions.ExperienceCondition;
import com.rendarix.mortiscore.conditioncontainers.conditions.ItemCondition;
import com.rendarix.mortiscore.conditioncontainers.conditions.JavaScriptCondition;
import com.rendarix.mortiscore.conditioncontainers.conditions.MoneyCondition;
import com.rendarix.mortiscore.conditioncontainers.conditions.NearCondition;
import com.rendarix.mortiscore.conditioncontainers.conditions.PermissionCondition;
import com.rendarix.mortiscore.conditioncontainers.conditions.PersistentDataCondition;
import com.rendarix.mortiscore.conditioncontainers.conditions.RegexCondition;
import com.rendarix.mortiscore.registries.IdClassRegistry;

/**
 * Maps config "type" values to condition classes, which ConditionManager builds through their
 * (MortisCore, JavaPlugin, ConfigurationSection) constructor.
 */
public class ConditionRegistry extends IdClassRegistry<Condition> {

    public ConditionRegistry() {
        register("has permission", PermissionCondition.class);
        register("has money", MoneyCondition.class);
        register("has item", ItemCondition.class);
        register("has persistentdata", PersistentDataCondition.class);
        register("has exp", ExperienceCondition.class);
        register("is near", NearCondition.class);
        register("javascript", JavaScriptCondition.class);
        register("regex matches", RegexCondition.class);
    }
}
