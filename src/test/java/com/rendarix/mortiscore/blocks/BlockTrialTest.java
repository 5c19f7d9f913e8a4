package com.rendarix.mortiscore.blocks;

import com.rendarix.mortiscore.PluginTest;
import org.junit.jupiter.api.Test;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import standin.Acts;
import standin.StandInPlayer;

class BlockTrialTest extends PluginTest {
    @Test
    void trial() {
        load(core.getItemManager(), "items", "ruby", "id: ruby\nmaterial: EMERALD\nname: Ruby\n");
        CustomBlock a = load(core.getBlockManager(), "blocks", "a", """
                id: a
                material: REDSTONE_BLOCK
                detector: a
                item:
                  material: REDSTONE_BLOCK
                  name: "A"
                drops:
                  rolls: 3
                  gem:
                    chance: 50
                    objects:
                      r1:
                        reference: testplugin:ruby
                      d:
                        material: DIAMOND
                  coal:
                    chance: 99
                    material: COAL
                """);
        CustomBlock b = load(core.getBlockManager(), "blocks", "b", "reference: testplugin:a\n");
        CustomBlock c = load(core.getBlockManager(), "blocks", "c", "id: c\nmaterial: GOLD_BLOCK\nitem:\n  material: GOLD_BLOCK\n  name: C\ndrops:\n  x:\n    material: DIAMOND\n");
        StandInPlayer steve = server.join("Steve");
        for (CustomBlock blk : new CustomBlock[]{a, b, c}) {
            for (int i = 0; i < 36; i++) steve.getInventory().setItem(i, null);
            blk.give(steve, null);
            Acts.placeHeld(steve, 0, 64, 0);
            System.out.println("HELD " + steve.getInventory().getItem(0) + " TYPE " + steve.getWorld().getBlockAt(0,64,0).getType());
            var ev = Acts.breakBlock(steve, 0, 64, 0);
            System.out.println("BREAK cancelled=" + ev.isCancelled() + " drop=" + ev.isDropItems());
        }
        steve.getInventory().setItem(0, new ItemStack(Material.DIAMOND_PICKAXE));
        c.setBlock(steve.getWorld().getBlockAt(1, 64, 0), null);
        Acts.breakBlock(steve, 1, 64, 0);
    }
}
