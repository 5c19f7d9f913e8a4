/*
 * Handles the spawn subcommand by looking up a custom mob from the key in the first argument and
 * spawning it at a location. With fewer than five arguments it spawns at the sending player's
 * position; with five it uses a named world and parsed x, y and z. Each outcome sends one message
 * key through the shared messages object. Tab completion offers registered mob keys for the first
 * argument and loaded world names for the second.
 */
package com.rendarix.mortiscore.commands.mortiscore.subcommands;

import com.rendarix.mortiscore.commands.PermissionCommand;
import com.rendarix.mortiscore.messages.Messages;
import com.rendarix.mortiscore.mobs.CustomMob;
import com.rendarix.mortiscore.mobs.manager.MobManager;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.utils.Key;

import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.generator.WorldInfo;

@Getter
public class SpawnCommand extends PermissionCommand {

    private final MobManager mobManager;

    /**
     * Registers under the name spawn with the mortiscore.spawn permission; the mob manager
     * supplies the registry used for both lookup and tab completion.
     */
    public SpawnCommand(Messages messages, MobManager mobManager) {
        super("spawn", "mortiscore.spawn", messages);
        this.mobManager = mobManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, String label, String[] args) {
        if (args.length < 1) {
            getMessages().sendMessage(sender, "wrong_usage");
            return false;
        }

        // The key is parsed from the first argument and resolved through the mob registry, and a
        // null result means no mob is registered under that key.
        CustomMob mob = getMobManager().getRegistry().getObject(Key.fromString(args[0]));
        if (mob == null) {
            getMessages().sendMessage(sender, "invalid_identifier");
            return false;
        }

        // Two to four arguments also take this branch, so a player sender spawns at their own
        // position and the extra arguments are ignored. A console sender with fewer than five
        // arguments only gets wrong_usage.
        if (args.length < 5) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                // Each spawn gets a fresh empty Placeholder.
                mob.spawn(player.getLocation(),new Placeholder());
                getMessages().sendMessage(sender, "command_success");
                return true;
            }
            getMessages().sendMessage(sender, "wrong_usage");
            return false;
        }

        World world = Bukkit.getWorld(args[1]);
        if (world == null) {
            getMessages().sendMessage(sender, "invalid_world");
            return false;
        }

        // All three coordinates must parse, so one bad value such as "abc" rejects the command
        // before any spawn.
        final double x,y,z;
        try {
            x = Double.parseDouble(args[2]);
            y = Double.parseDouble(args[3]);
            z = Double.parseDouble(args[4]);
        } catch (final NumberFormatException exp) {
            getMessages().sendMessage(sender, "invalid_number");
            return false;
        }

        Location location = new Location(world,x,y,z);
        mob.spawn(location,new Placeholder());
        getMessages().sendMessage(sender,"command_success");
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, String label, String[] args) {
        if (args.length == 1) {
            return getMobManager().getRegistry().getKeys().stream().map(Key::toString).collect(Collectors.toList());
        }

        if (args.length == 2) {
            return Bukkit.getWorlds().stream().map(WorldInfo::getName).collect(Collectors.toList());
        }

        // Returns null for the third argument and beyond, offering no suggestions of its own.
        return null;
    }
}
