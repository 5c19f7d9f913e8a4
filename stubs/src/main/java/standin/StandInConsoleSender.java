// Stand-in for the Paper server's console (org.bukkit.command.ConsoleCommandSender): prints what it is sent and holds every permission.
package standin;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.command.ConsoleCommandSender;
import org.jetbrains.annotations.NotNull;

public class StandInConsoleSender implements ConsoleCommandSender {

    @Override
    public void sendMessage(@NotNull String message) {
        StandInServer.log(message);
    }

    @Override
    public void sendMessage(@NotNull Component message) {
        StandInServer.log(PlainTextComponentSerializer.plainText().serialize(message));
    }

    @Override
    public @NotNull String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean hasPermission(@NotNull String name) {
        // Every node is granted, even one whose default is false, which the server's console would
        // be refused.
        return true;
    }

    @Override
    public boolean isOp() {
        return true;
    }

    @Override
    public void setOp(boolean value) {
        throw new UnsupportedOperationException("Cannot change operator status of server console");
    }
}
