/*
 * Builds Action objects from a menu item's configuration section: each list-valued key is looked
 * up as an action id in the registry, its strings become action types, and the class found is
 * created by reflection. The filtered getActions and getClickActions keep chosen classes only, and
 * the open, close and view helpers build one action and check its type.
 */
package com.rendarix.mortiscore.menus.actions.manager;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.menus.actions.Action;
import com.rendarix.mortiscore.menus.actions.ClickAction;
import com.rendarix.mortiscore.menus.actions.CloseAction;
import com.rendarix.mortiscore.menus.actions.LeftClickAction;
import com.rendarix.mortiscore.menus.actions.OpenAction;
import com.rendarix.mortiscore.menus.actions.RightClickAction;
import com.rendarix.mortiscore.menus.actions.ShiftLeftClickAction;
import com.rendarix.mortiscore.menus.actions.ShiftRightClickAction;
import com.rendarix.mortiscore.menus.actions.ViewAction;
import com.rendarix.mortiscore.menus.actions.type.ActionType;
import com.rendarix.mortiscore.menus.actions.type.manager.ActionTypeManager;
import com.rendarix.mortiscore.utils.CoreNamespacedKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public class ActionManager {

    /**
     * Maps action ids to Action subclasses and already holds the default ids once created.
     */
    private final ActionRegistry registry;
    private final ActionTypeManager actionTypeManager;

    public ActionManager() {
        this.registry = new ActionRegistry();
        this.actionTypeManager = new ActionTypeManager();
    }

    /**
     * Returns null for a null section, otherwise a possibly empty list in the key order the
     * section reports.
     */
    public List<Action> getActions(JavaPlugin plugin, ConfigurationSection menuItem) {
        if(menuItem == null)
            return null;
        List<Action> actions = new ArrayList<>();

        // Only direct keys are read, and nested sections and scalar values are skipped by the
        // isList check.
        for(String key : menuItem.getKeys(false)) {
            if(!menuItem.isList(key))
                continue;

            Action action = getAction(plugin, key, menuItem.getStringList(key));
            // Unknown ids and lists that fail to build are dropped silently, so one bad key does
            // not discard the others.
            if(action == null)
                continue;

            actions.add(action);
        }
        return actions;
    }

    /**
     * Returns null when the id has no registered class or the raw strings yield no type list.
     */
    public Action getAction(JavaPlugin plugin, String actionId, List<String> rawActions) {
        Class<?> clazz = this.registry.getClass(plugin, actionId);
        if(clazz == null)
            return null;

        List<ActionType> actionTypes = actionTypeManager.getActionTypes(plugin, rawActions);
        if(actionTypes == null)
            return null;

        // registered action classes are built through their (List<ActionType>) constructor
        try {
            // Needs a constructor taking exactly one List, which each built-in action declares.
            // For example, 'left-click-actions' resolves to LeftClickAction and is built as new
            // LeftClickAction(types).
            Constructor<?> constructor = clazz.getDeclaredConstructor(List.class);
            Object instance = constructor.newInstance(actionTypes);

            if(!(instance instanceof Action))
                return null;

            return (Action) instance;
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException |
                 InvocationTargetException e) {
            // Reflection failures, including exceptions thrown inside the constructor, are logged
            // and become null rather than propagating.
            plugin.getLogger().log(Level.WARNING, "Could not build action " + actionId, e);
            return null;
        }
    }

    public List<Action> getActions(JavaPlugin plugin, ConfigurationSection menuItem, List<Class<?>> classes) {
        List<Action> actions = new ArrayList<>();
        // Matching is by exact class. For example, with classes [OpenAction], a section holding
        // open-actions and close-actions yields only the OpenAction.
        for(Action action : getActions(plugin, menuItem)) {
            if(!classes.contains(action.getClass()))
                continue;
            actions.add(action);
        }
        return actions;
    }

    /**
     * Keeps the five click variants and drops open, close and view actions. Actions are rebuilt
     * from the section on each call.
     */
    public List<Action> getClickActions(JavaPlugin plugin, ConfigurationSection menuItem) {
        List<Class<?>> classes = new ArrayList<>();
        classes.add(ClickAction.class);
        classes.add(LeftClickAction.class);
        classes.add(RightClickAction.class);
        classes.add(ShiftLeftClickAction.class);
        classes.add(ShiftRightClickAction.class);

        return getActions(plugin, menuItem, classes);
    }

    public OpenAction getOpenAction(JavaPlugin plugin, String actionId, List<String> rawActions) {
        Action action = getAction(plugin, actionId, rawActions);
        // A failed build and an action of another class, such as an id that maps to CloseAction,
        // both give null.
        if(!(action instanceof OpenAction))
            return null;

        return (OpenAction) action;
    }

    public CloseAction getCloseAction(JavaPlugin plugin, String actionId, List<String> rawActions) {
        Action action = getAction(plugin, actionId, rawActions);
        if(!(action instanceof CloseAction))
            return null;

        return (CloseAction) action;
    }

    public ViewAction getViewAction(JavaPlugin plugin, String actionId, List<String> rawActions) {
        Action action = getAction(plugin, actionId, rawActions);
        if(!(action instanceof ViewAction))
            return null;

        return (ViewAction) action;
    }

    /**
     * Static shortcut that registers on whichever manager the MortisCore instance's menu manager
     * returns.
     */
    public static void register(CoreNamespacedKey key, Class<?> clazz){
        MortisCore.getInstance().getMenuManager().getActionManager().getRegistry().register(key, clazz);
    }

    public static void register(String id, Class<?> clazz){
        MortisCore.getInstance().getMenuManager().getActionManager().getRegistry().register(id, clazz);
    }

    public ActionRegistry getRegistry() {
        return registry;
    }

    public ActionTypeManager getActionTypeManager() {
        return actionTypeManager;
    }
}
