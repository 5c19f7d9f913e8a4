/*
 * Turns raw action strings into ActionType instances. The registry finds a class from each
 * string's leading id, and that class is built through its one-String constructor with the id
 * stripped off. A string is dropped without notice when the registry returns no class, the class
 * lacks that constructor, construction throws, or the instance is not an ActionType. The result
 * keeps input order but may be shorter than the input. The static register methods reach the
 * shared registry through the MortisCore singleton, so they need the core plugin and its managers
 * to be set up first.
 */
package com.rendarix.mortiscore.menus.actions.type.manager;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.menus.actions.type.ActionType;
import com.rendarix.mortiscore.utils.CoreNamespacedKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class ActionTypeManager {

    private final ActionTypeRegistry registry = new ActionTypeRegistry();

    public List<ActionType> getActionTypes(JavaPlugin plugin,List<String> rawActions) {
        List<ActionType> actions = new ArrayList<>();
        for(String rawAction : rawActions) {
            Class<?> clazz = registry.getClass(plugin,rawAction);
            if(clazz == null) continue;
            try {
                Constructor<?> constructor = clazz.getDeclaredConstructor(String.class);
                Object instance = constructor.newInstance(registry.trim(rawAction));
                if(!(instance instanceof ActionType)) continue;
                actions.add((ActionType) instance);
            } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException ignored) {
            }
        }
        return actions;
    }

    public static void register(CoreNamespacedKey key,Class<?> clazz) {
        MortisCore.getInstance().getMenuManager().getActionManager().getActionTypeManager().getRegistry().register(key,clazz);
    }

    public static void register(String id,Class<?> clazz) {
        MortisCore.getInstance().getMenuManager().getActionManager().getActionTypeManager().getRegistry().register(id,clazz);
    }

    public ActionTypeRegistry getRegistry() {
        return registry;
    }
}
