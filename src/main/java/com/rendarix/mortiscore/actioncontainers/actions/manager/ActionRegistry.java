/*
 * Maps the type names written under a section's "type" key to action classes. ActionManager looks
 * names up here and builds the class by reflection. Each ActionManager creates its own registry,
 * filled in the constructor.
 */
package com.rendarix.mortiscore.actioncontainers.actions.manager;

import com.rendarix.mortiscore.actioncontainers.actions.Action;
import com.rendarix.mortiscore.actioncontainers.actions.CloseMenuAction;
import com.rendarix.mortiscore.actioncontainers.actions.ConnectAction;
import com.rendarix.mortiscore.actioncontainers.actions.ConsoleCommandAction;
import com.rendarix.mortiscore.actioncontainers.actions.OpenMenuAction;
import com.rendarix.mortiscore.actioncontainers.actions.PersistentDataAction;
import com.rendarix.mortiscore.actioncontainers.actions.PlayerCommandAction;
import com.rendarix.mortiscore.actioncontainers.actions.color.BroadcastAction;
import com.rendarix.mortiscore.actioncontainers.actions.color.ChatAction;
import com.rendarix.mortiscore.actioncontainers.actions.color.MessageAction;
import com.rendarix.mortiscore.actioncontainers.actions.experience.GiveExperienceAction;
import com.rendarix.mortiscore.actioncontainers.actions.experience.TakeExperienceAction;
import com.rendarix.mortiscore.actioncontainers.actions.item.GiveItemAction;
import com.rendarix.mortiscore.actioncontainers.actions.item.TakeItemAction;
import com.rendarix.mortiscore.actioncontainers.actions.minimessage.MiniBroadcastAction;
import com.rendarix.mortiscore.actioncontainers.actions.minimessage.MiniMessagePlayerAction;
import com.rendarix.mortiscore.actioncontainers.actions.money.GiveMoneyAction;
import com.rendarix.mortiscore.actioncontainers.actions.money.TakeMoneyAction;
import com.rendarix.mortiscore.actioncontainers.actions.permission.GivePermissionAction;
import com.rendarix.mortiscore.actioncontainers.actions.permission.TakePermissionAction;
import com.rendarix.mortiscore.actioncontainers.actions.sound.BroadcastSoundAction;
import com.rendarix.mortiscore.actioncontainers.actions.sound.BroadcastSoundWorldAction;
import com.rendarix.mortiscore.actioncontainers.actions.sound.PlayerSoundAction;
import com.rendarix.mortiscore.menus.actioncontainers.actions.RefreshAction;
import com.rendarix.mortiscore.registries.IdClassRegistry;

public class ActionRegistry extends IdClassRegistry<Action> {

    public ActionRegistry() {
        // Each class registered here needs a public (MortisCore, JavaPlugin, ConfigurationSection)
        // constructor for ActionManager to build it. Names may contain spaces and must be written
        // in the config exactly as they are lookup keys.
        register("message", MessageAction.class);
        // "give exp" and "take exp" both read "experience" and an optional "level" flag through
        // ExperienceAction.
        register("give exp", GiveExperienceAction.class);
        register("take exp", TakeExperienceAction.class);
        register("chat", ChatAction.class);
        // "give item" and "take item" both need an "item" subsection, read by ItemAction.
        register("give item", GiveItemAction.class);
        register("take item", TakeItemAction.class);
        register("sound", PlayerSoundAction.class);
        // Three sound types share a family; the plain "sound" name is bound to the player variant.
        register("broadcast sound", BroadcastSoundAction.class);
        register("broadcast sound world", BroadcastSoundWorldAction.class);
        // "broadcast message" and "message" use the color classes, while the "minimessage" names
        // use the minimessage classes.
        register("broadcast message", BroadcastAction.class);
        register("broadcast minimessage", MiniBroadcastAction.class);
        register("minimessage", MiniMessagePlayerAction.class);
        register("give money", GiveMoneyAction.class);
        register("take money", TakeMoneyAction.class);
        register("close menu", CloseMenuAction.class);
        register("connect", ConnectAction.class);
        // "console" and "command" map to different classes, one per command sender.
        register("console", ConsoleCommandAction.class);
        register("command", PlayerCommandAction.class);
        register("open menu", OpenMenuAction.class);
        register("persistent", PersistentDataAction.class);
        register("give permission", GivePermissionAction.class);
        register("take permission", TakePermissionAction.class);
        // The only entry whose class lives in the menus package rather than beside the other
        // actions.
        register("refresh", RefreshAction.class);
    }
}
