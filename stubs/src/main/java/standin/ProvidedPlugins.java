// Stand-in for the plug-ins a server runs beside MortisCore: Vault (economy, permissions), PlaceholderAPI, HeadDatabase, ItemsAdder, ExecutableItems.
package standin;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

public final class ProvidedPlugins {

    public static void install(StandInServer server) {
        JavaPlugin vault = server.addPlugin("Vault", new ProvidedPlugin());
        server.addPlugin("PlaceholderAPI", new ProvidedPlugin());
        server.addPlugin("HeadDatabase", new ProvidedPlugin());
        server.addPlugin("ItemsAdder", new ProvidedPlugin());
        server.addPlugin("ExecutableItems", new ProvidedPlugin());

        Bukkit.getServicesManager().register(Economy.class, new MemoryEconomy(), vault, ServicePriority.Normal);
        Bukkit.getServicesManager().register(Permission.class, new MemoryPermission(), vault, ServicePriority.Normal);
    }

    /**
     * An empty plug-in: unlike the real ones, it offers no placeholders, heads or custom items.
     */
    private static class ProvidedPlugin extends JavaPlugin {
    }
}
