// Stand-in for the vanilla server's /op command: makes an online player a server operator, who holds every permission.
package standin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class StandInOpCommand extends Command {

    public StandInOpCommand() {
        super("op");
    }

    @Override
    public boolean execute(@NotNull CommandSender sender, @NotNull String commandLabel, @NotNull String[] args) {
        if (!sender.isOp()) {
            sender.sendMessage("Unknown or incomplete command");
            return false;
        }
        // Only one argument naming an online player is accepted; the vanilla command also takes
        // selectors and players the server knows who are offline.
        Player player = args.length == 1 ? Bukkit.getPlayer(args[0]) : null;
        if (player == null) {
            sender.sendMessage(args.length == 1 ? "That player does not exist" : "Usage: /op <player>");
            return false;
        }
        if (player.isOp()) {
            sender.sendMessage("Nothing changed. The player already is an operator");
            return false;
        }
        player.setOp(true);
        sender.sendMessage("Made " + player.getName() + " a server operator");
        return true;
    }
}
