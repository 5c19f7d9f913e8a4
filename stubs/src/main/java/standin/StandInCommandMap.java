// Stand-in for the Paper server's command map (org.bukkit.command.CommandMap): commands by label, alias and "prefix:label".
package standin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

public class StandInCommandMap implements CommandMap {

    private final Map<String, Command> knownCommands = new HashMap<>();

    @Override
    public synchronized boolean register(@NotNull String fallbackPrefix, @NotNull Command command) {
        String prefix = fallbackPrefix.toLowerCase(Locale.ROOT).trim();
        // Unlike Paper, this never calls command.register(this), keeps aliases whose label was
        // taken and leaves the command's label as it is when the plain label was already used.
        boolean registered = register(prefix, command.getName(), command);
        for (String alias : command.getAliases()) {
            register(prefix, alias, command);
        }
        return registered;
    }

    private boolean register(String prefix, String label, Command command) {
        label = label.toLowerCase(Locale.ROOT).trim();
        knownCommands.put(prefix + ":" + label, command);
        return knownCommands.putIfAbsent(label, command) == null;
    }

    @Override
    public boolean dispatch(@NotNull CommandSender sender, @NotNull String cmdLine) {
        String[] args = cmdLine.split(" ");
        if (args.length == 0) {
            return false;
        }
        String label = args[0].toLowerCase(Locale.ROOT);
        Command command;
        synchronized (this) {
            command = knownCommands.get(label);
        }
        if (command == null) {
            return false;
        }
        command.execute(sender, label, Arrays.copyOfRange(args, 1, args.length));
        return true;
    }
}
