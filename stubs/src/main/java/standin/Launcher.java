// The stand-in server's launcher: starts it with the plug-in jars given, then runs console commands and player acts from standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.kyori.adventure.text.Component;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.potion.PotionEffect;

public final class Launcher {

    private static final String HELP = String.join("\n",
            "A plain line is a console command (for example: mortiscore spawn <mob> world 0 64 0).",
            "  op <player> makes the player an operator, who holds every permission (mortiscore.spawn too).",
            "Lines starting with @ are what players do:",
            "  @join <player>                            the player joins",
            "  @cmd <player> <command line>              the player runs a command",
            "  @click <player> <slot> [left|right|shift_left|shift_right|double_click]",
            "                                            clicks a raw slot of the open inventory: its own slots first,",
            "                                            then the player's 27 storage slots, then the 9 hotbar slots",
            "  @drag <player> <slot...>                  drags the cursor's stack over raw slots",
            "  @close <player>                           closes the open inventory",
            "  @use <player>                             right-clicks the air with the held item",
            "  @wearout <player>                         the held item wears out and breaks",
            "  @place <player> <x> <y> <z>               places the held block",
            "  @break <player> <x> <y> <z>               breaks the block",
            "  @interact <player> <x> <y> <z>            right-clicks the block",
            "  @damage <player> <entity-id> <amount>     hits the entity",
            "  @kill <player> <entity-id>                the player kills the entity",
            "  @interactentity <player> <entity-id>      right-clicks the entity",
            "  @give <player> <MATERIAL> [amount]        puts items in the player's inventory",
            "  @hold <player> <slot 0-8>                 selects the held hotbar slot",
            "  @show <player>                            inventory, balance, level and exp, open inventory",
            "  @tick [n]                                 runs the scheduler n ticks (one tick runs after every line)",
            "  @entities                                 ids, types, names and places of the entities",
            "  @help                                     this text",
            "The world is flat: stone below y 64, air from y 64 up; players join at 0.5 64 0.5 in 'world'.");

    public static void main(String[] args) throws Exception {
        StandInServer server = StandInServer.start(new File("server"));
        // Plug-ins come only from the jar paths given as arguments, whereas a Paper server loads
        // every jar found in its plugins folder.
        for (String jar : args) server.loadPlugin(new File(jar));
        server.enablePlugins();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            StandInServer.log("> " + line);
            try {
                run(server, line);
            } catch (Exception exp) {
                StandInServer.log("error: " + exp);
            }
            // The scheduler advances one tick after each input line, and by n ticks on @tick n,
            // not on its own clock as on a server. Scheduled tasks therefore run only as lines
            // arrive.
            server.tick();
        }
        server.stop();
    }

    private static void run(StandInServer server, String line) {
        if (!line.startsWith("@")) {
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line);
            return;
        }
        String[] words = line.split("\\s+");
        String verb = words[0].substring(1).toLowerCase(Locale.ROOT);
        switch (verb) {
            case "help" -> StandInServer.log(HELP);
            case "tick" -> server.tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
            case "entities" -> showEntities();
            case "join" -> server.join(need(words, 2)[1]);
            default -> act(verb, words);
        }
    }

    private static void act(String verb, String[] words) {
        Player player = player(need(words, 2)[1]);
        switch (verb) {
            case "cmd" -> player.performCommand(rest(words, 2).replaceFirst("^/", ""));
            case "click" -> Acts.click(player, Integer.parseInt(need(words, 3)[2]),
                    words.length > 3 ? ClickType.valueOf(words[3].toUpperCase(Locale.ROOT)) : ClickType.LEFT);
            case "drag" -> Acts.drag(player, Arrays.stream(need(words, 3), 2, words.length).mapToInt(Integer::parseInt).toArray());
            case "close" -> Acts.close(player);
            case "use" -> Acts.useItem(player);
            case "wearout" -> Acts.itemBreak(player);
            case "place" -> Acts.placeHeld(player, coordinate(words, 2), coordinate(words, 3), coordinate(words, 4));
            case "break" -> Acts.breakBlock(player, coordinate(words, 2), coordinate(words, 3), coordinate(words, 4));
            case "interact" -> Acts.interactBlock(player, coordinate(words, 2), coordinate(words, 3), coordinate(words, 4));
            case "damage" -> Acts.damageEntity(player, entity(words), Double.parseDouble(need(words, 4)[3]));
            case "kill" -> Acts.killEntity(player, entity(words));
            case "interactentity" -> Acts.interactEntity(player, entity(words));
            case "give" -> give(player, need(words, 3)[2], words.length > 3 ? Integer.parseInt(words[3]) : 1);
            case "hold" -> player.getInventory().setHeldItemSlot(Integer.parseInt(need(words, 3)[2]));
            case "show" -> show(player);
            default -> StandInServer.log("Unknown verb @" + verb + " (see @help)");
        }
    }

    private static String[] need(String[] words, int count) {
        if (words.length < count) throw new IllegalArgumentException("missing arguments (see @help)");
        return words;
    }

    private static String rest(String[] words, int from) {
        return String.join(" ", Arrays.copyOfRange(need(words, from + 1), from, words.length));
    }

    private static int coordinate(String[] words, int index) {
        return Integer.parseInt(need(words, index + 1)[index]);
    }

    private static Player player(String name) {
        Player player = Bukkit.getPlayer(name);
        if (player == null) throw new IllegalArgumentException("no player named " + name + " is online");
        return player;
    }

    private static Entity entity(String[] words) {
        int id = Integer.parseInt(need(words, 3)[2]);
        for (World world : Bukkit.getWorlds()) {
            for (Entity entity : world.getEntities()) {
                if (entity.getEntityId() == id) return entity;
            }
        }
        throw new IllegalArgumentException("no entity #" + id);
    }

    private static void give(Player player, String name, int amount) {
        Material material = Material.matchMaterial(name);
        if (material == null) throw new IllegalArgumentException("no material " + name);
        ItemStack item = new ItemStack(material, amount);
        Map<Integer, ItemStack> rest = player.getInventory().addItem(item);
        StandInServer.log("gave " + StandInWorld.describe(item) + " to " + player.getName()
                + (rest.isEmpty() ? "" : ", no room for " + rest.get(0).getAmount()));
    }

    private static void showEntities() {
        for (World world : Bukkit.getWorlds()) {
            for (Entity entity : world.getEntities()) {
                String line = "#" + entity.getEntityId() + " " + entity.getType()
                        + (entity.customName() == null ? "" : " '" + StandInEntity.plain(entity.customName()) + "'")
                        + " at " + world.getName() + " " + StandInWorld.xyz(entity.getLocation());
                if (entity instanceof Player player) line += " (player " + player.getName() + ")";
                else if (entity instanceof StandInLivingEntity living) line += " health " + living.getHealth();
                if (entity instanceof Item item) line += " " + StandInWorld.describe(item.getItemStack());
                StandInServer.log(line);
            }
        }
    }

    private static void show(Player player) {
        StandInServer.log(player.getName() + " at " + player.getWorld().getName() + " " + StandInWorld.xyz(player.getLocation()));
        StandInServer.log("  level " + player.getLevel() + ", exp " + player.getExp() + ", total experience " + player.getTotalExperience());
        RegisteredServiceProvider<Economy> economy = Bukkit.getServicesManager().getRegistration(Economy.class);
        if (economy != null) StandInServer.log("  balance " + economy.getProvider().getBalance(player));
        if (!player.getPersistentDataContainer().isEmpty()) StandInServer.log("  data " + player.getPersistentDataContainer());
        StandInServer.log("  held slot " + player.getInventory().getHeldItemSlot());
        showSlots("  inventory", player.getInventory());
        InventoryView view = player.getOpenInventory();
        if (view.getTopInventory().getHolder() != player) {
            StandInServer.log("  open '" + StandInEntity.plain(view.title()) + "' (" + view.getTopInventory().getSize() + " slots)");
            showSlots("  open inventory", view.getTopInventory());
        }
        ItemStack cursor = player.getItemOnCursor();
        if (!cursor.getType().isAir()) StandInServer.log("  cursor " + StandInWorld.describe(cursor));
    }

    private static void showSlots(String title, Inventory inventory) {
        StandInServer.log(title + ":");
        ItemStack[] contents = inventory.getContents();
        boolean empty = true;
        for (int slot = 0; slot < contents.length; slot++) {
            if (contents[slot] == null) continue;
            empty = false;
            StandInServer.log("    slot " + slot + ": " + StandInWorld.describe(contents[slot]));
            if (!contents[slot].hasItemMeta()) continue;
            ItemMeta meta = contents[slot].getItemMeta();
            List<Component> lore = meta.lore();
            if (lore != null && !lore.isEmpty()) {
                List<String> lines = new ArrayList<>();
                for (Component component : lore) lines.add(StandInEntity.plain(component));
                StandInServer.log("      lore: " + String.join(" | ", lines));
            }
            if (!meta.getEnchants().isEmpty()) {
                List<String> enchants = new ArrayList<>();
                for (Map.Entry<Enchantment, Integer> entry : meta.getEnchants().entrySet()) {
                    enchants.add(entry.getKey().getKey().getKey() + " " + entry.getValue());
                }
                StandInServer.log("      enchantments: " + String.join(", ", enchants));
            }
            if (meta instanceof PotionMeta potion && !potion.getCustomEffects().isEmpty()) {
                List<String> effects = new ArrayList<>();
                for (PotionEffect effect : potion.getCustomEffects()) effects.add(effect.toString());
                StandInServer.log("      effects: " + String.join(", ", effects));
            }
            if (!meta.getPersistentDataContainer().isEmpty()) {
                StandInServer.log("      data: " + meta.getPersistentDataContainer());
            }
        }
        if (empty) StandInServer.log("    (empty)");
    }
}
