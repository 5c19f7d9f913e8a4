package com.rendarix.example;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.utils.CorePlugin;

/**
 * A plug-in built on MortisCore: it registers itself, and once every plug-in is enabled loads its
 * items, blocks, mobs and menus from its data folder.
 */
public final class MortisExample extends CorePlugin {

    private MortisCore core;

    @Override
    public void onEnable() {
        this.core = (MortisCore) getServer().getPluginManager().getPlugin("MortisCore");
        this.core.register(this);
    }

    @Override
    public void onStart() {
        core.getItemManager().saveAndLoad(this, "items", "ruby.yml");
        core.getBlockManager().saveAndLoad(this, "blocks", "ruby_block.yml");
        core.getMobManager().saveAndLoad(this, "mobs", "guard.yml");
        core.getMenuManager().saveAndLoad(this, "menus", "shop.yml");
    }
}
