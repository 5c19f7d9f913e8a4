/*
 * Maps bracketed action ids such as "[message]" to action classes, and splits a raw action string
 * into that id and its remaining text. The constructor gives ClassRegistry ActionType.class, then
 * registers the built-in ids, so every new registry starts with the same defaults. Both getClass
 * overloads look up only the first whitespace-separated token, and the overload without a flag
 * passes true for defaultClazz.
 */
package com.rendarix.mortiscore.menus.actions.type.manager;

import com.rendarix.mortiscore.menus.ClassRegistry;
import com.rendarix.mortiscore.menus.actions.type.ActionType;
import com.rendarix.mortiscore.menus.actions.type.CloseActionType;
import com.rendarix.mortiscore.menus.actions.type.ConnectActionType;
import com.rendarix.mortiscore.menus.actions.type.ConsoleCommandActionType;
import com.rendarix.mortiscore.menus.actions.type.MiniBroadcastActionType;
import com.rendarix.mortiscore.menus.actions.type.MiniMessageActionType;
import com.rendarix.mortiscore.menus.actions.type.OpenMenuActionType;
import com.rendarix.mortiscore.menus.actions.type.PlayerCommandActionType;
import com.rendarix.mortiscore.menus.actions.type.RefreshActionType;
import com.rendarix.mortiscore.menus.actions.type.arguments.PersistentDataActionType;
import com.rendarix.mortiscore.menus.actions.type.arguments.item.GiveItemActionType;
import com.rendarix.mortiscore.menus.actions.type.arguments.item.TakeItemActionType;
import com.rendarix.mortiscore.menus.actions.type.color.BroadcastActionType;
import com.rendarix.mortiscore.menus.actions.type.color.ChatActionType;
import com.rendarix.mortiscore.menus.actions.type.color.MessageActionType;
import com.rendarix.mortiscore.menus.actions.type.experience.GiveExperienceActionType;
import com.rendarix.mortiscore.menus.actions.type.experience.TakeExperienceActionType;
import com.rendarix.mortiscore.menus.actions.type.money.GiveMoneyActionType;
import com.rendarix.mortiscore.menus.actions.type.money.TakeMoneyActionType;
import com.rendarix.mortiscore.menus.actions.type.permission.GivePermissionActionType;
import com.rendarix.mortiscore.menus.actions.type.permission.TakePermissionActionType;

import org.bukkit.plugin.java.JavaPlugin;

public class ActionTypeRegistry extends ClassRegistry {
    public ActionTypeRegistry() {
        super(ActionType.class);
        addDefaults();
    }



    // The action id is the first whitespace-separated token, e.g. "[message]"
    @Override
    public Class<?> getClass(JavaPlugin plugin, boolean defaultClazz, String rawAction) {
        // Trimming first matters because a leading space makes split return an empty first token,
        // so " [chat] hi" would yield "" instead of "[chat]".
        String id = rawAction.trim().split("\\s+")[0];
        return super.getClass(plugin, defaultClazz,id);
    }

    @Override
    public Class<?> getClass(JavaPlugin plugin, String rawAction) {
        return getClass(plugin,true,rawAction);
    }

    // Strips the action id, leaving only its text
    public String trim(String action) {
        // Uses the same trim-and-split as getClass, so the stripped id always matches the token
        // that was looked up.
        String trimmed = action.trim();
        String id = trimmed.split("\\s+")[0];
        // Only the leading id is removed. For example, "[chat] hi [chat]" becomes "hi [chat]".
        return trimmed.substring(id.length()).trim();
    }

    @Override
    public void addDefaults() {
        // Ids keep their square brackets, so a raw action must begin with the bracketed token,
        // such as "[close]", for its class to be found.
        register("[minibroadcast]", MiniBroadcastActionType.class);
        register("[minimessage]", MiniMessageActionType.class);
        register("[openmenu]", OpenMenuActionType.class);
        register("[persistentdata]", PersistentDataActionType.class);
        register("[giveexp]", GiveExperienceActionType.class);
        register("[takeexp]", TakeExperienceActionType.class);
        register("[givemoney]", GiveMoneyActionType.class);
        register("[takemoney]", TakeMoneyActionType.class);
        register("[givepermission]", GivePermissionActionType.class);
        register("[takepermission]", TakePermissionActionType.class);
        register("[giveitem]", GiveItemActionType.class);
        register("[takeitem]", TakeItemActionType.class);
        register("[broadcast]", BroadcastActionType.class);
        register("[chat]", ChatActionType.class);
        register("[connect]", ConnectActionType.class);
        register("[console]", ConsoleCommandActionType.class);
        register("[message]", MessageActionType.class);
        register("[player]", PlayerCommandActionType.class);
        // These two ids are used without text, and trim then gives their constructors an empty
        // string, since "[close]" minus its id leaves "".
        register("[close]", CloseActionType.class);
        register("[refresh]",RefreshActionType.class);
    }


}
